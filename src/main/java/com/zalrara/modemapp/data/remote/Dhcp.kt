package com.zalrara.modemapp.data.remote

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Dhcp(val Host: String,
                 val IP: String,
                 val MAC: String,
                 val expiration_time: String,
                 val remaining_time: String) : Parcelable
