package com.zalrara.modemapp.data.remote

data class InfoVPNX(
    val Result: String?,
    val RX: String?,
    val TX: String?,
    val Name: String?
)
