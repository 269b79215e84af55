/*
 * Mirrors Ipv4 field for field, holding the same five addressing values for IPv6.
 */
package com.zalrara.modemapp.data.remote

data class Ipv6(
    val dns1: String,
    val dns2: String,
    val gateway: String,
    val ip: String,
    val subnet: String
)
