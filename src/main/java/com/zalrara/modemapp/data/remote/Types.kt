/*
 * Groups seven required, non-null string fields; WifiInfoDetails pairs this with Values.
 */
package com.zalrara.modemapp.data.remote

data class Types(
    val chan: String,
    val cunt: String,
    val enc: String,
    val hide: String,
    val mtp: String,
    val pass: String,
    val ssid: String
)
