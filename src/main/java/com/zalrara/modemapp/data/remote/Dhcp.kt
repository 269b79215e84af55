/*
 * Describes one DHCP lease read from JSON. The key Host fills host, while IP, MAC and both time
 * fields keep their key names. Parcelize makes it Parcelable, which DhcpDto's list needs.
 */
package com.zalrara.modemapp.data.remote

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Dhcp(@SerializedName("Host") val host: String,
                 val IP: String,
                 val MAC: String,
                 val expiration_time: String,
                 val remaining_time: String) : Parcelable
