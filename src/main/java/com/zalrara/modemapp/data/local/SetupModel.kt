/*
 * Plain holder for an SSID, passphrase and security mode string.
 */
package com.zalrara.modemapp.data.local

data class SetupModel(
    val ssid: String,
    val passphrase: String,
    val securityMode: String
)
