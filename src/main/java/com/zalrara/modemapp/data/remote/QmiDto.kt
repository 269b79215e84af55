/*
 * Models a modem status JSON whose keys contain spaces, mapped via @SerializedName. Operator,
 * signal and system info are nested objects.
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

data class QmiDto(
    @SerializedName("connection status")
    val connectionStatus: String,
    val imei: String,
    val operator: Operator,
    val settings: Any,
    @SerializedName("signal info")
    val signalInfo: SignalInfo,
    @SerializedName("system info")
    val systemInfo: SystemInfo
) {
    /**
     * The empty companion lets extension functions be declared on QmiDto.Companion.
     */
    companion object
}
