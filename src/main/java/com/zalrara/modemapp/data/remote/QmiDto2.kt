/*
 * Reads the same status JSON keys as QmiDto, but takes operator, signal info and system info as
 * plain strings.
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

data class QmiDto2(
    @SerializedName("connection status")
    val connectionStatus: String,
    val imei: String,
    val operator: String,
    val settings: Any,
    @SerializedName("signal info")
    val signalInfo: String,
    @SerializedName("system info")
    val systemInfo: String
)
