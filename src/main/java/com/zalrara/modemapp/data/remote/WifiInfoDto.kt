/*
 * Holds a Wi-Fi name plus device count, SMS count and antenna values, all as strings.
 */
package com.zalrara.modemapp.data.remote

data class WifiInfoDto(
    val ssid: String,
    val devices_count: String,
    val sms_count: String,
    val antenna: String
)
