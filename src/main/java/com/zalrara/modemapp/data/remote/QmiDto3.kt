/*
 * Status JSON variant where operator and signal info are nested objects, while settings and system
 * info are plain strings.
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

data class QmiDto3(
    @SerializedName("connection status")
    val connectionStatus: String,
    val imei: String,
    val operator: Operator,
    val settings: String,
    @SerializedName("signal info")
    val signalInfo: SignalInfo,
    @SerializedName("system info")
    val systemInfo: String
)
