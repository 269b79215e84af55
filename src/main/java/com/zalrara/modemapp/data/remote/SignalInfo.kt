/*
 * Holds four numeric fields and a type string; snr alone allows fractional values.
 */
package com.zalrara.modemapp.data.remote

data class SignalInfo(
    val rsrp: Int,
    val rsrq: Int,
    val rssi: Int,
    val snr: Double,
    val type: String
)
