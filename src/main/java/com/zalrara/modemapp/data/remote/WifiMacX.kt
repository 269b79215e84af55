package com.zalrara.modemapp.data.remote

/**
 * One device in the Wi-Fi MAC list: its MAC address and name.
 */
data class WifiMacX(
    val mac: String,
    val name: String
)
