package com.zalrara.modemapp.data.remote

/**
 * Wraps the list of MAC and name pairs under the wifi_mac key.
 */
data class WifiMac(
    val wifi_mac: List<WifiMacX>
)
