/*
 * Holds one tunnel entry from TunnelDto's list; only connected is var, so it can change after
 * construction.
 */
package com.zalrara.modemapp.data.remote

data class TunnelX(
    val autoDisconnected: Int,
    val greLocalIPv6: String,
    val greRemoteIPv6: String,
    val name: String,
    val staticGreIPv4: String,
    val tunnelInterface: String,
    val tunnelLocalIPv4: String,
    val tunnelLocalIPv6: String,
    val tunnelProto: String,
    val tunnelRemoteIPv4: String,
    var connected: Boolean
)
