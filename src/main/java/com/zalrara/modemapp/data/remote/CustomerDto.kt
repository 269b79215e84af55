/*
 * Gson-mapped reply holding a modem list and a status code, made Parcelable so it can pass through
 * Android Bundles or Intents.
 */
package com.zalrara.modemapp.data.remote

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CustomerDto (
    @SerializedName("CustomerModemsList") val customerModemsList: List<CustomerModems>,
    @SerializedName("Status") val status: Int
):Parcelable
