/*
 * Groups one IPv4 setup (address, subnet, gateway and two DNS servers) as non-null strings.
 */
package com.zalrara.modemapp.data.remote

data class Ipv4(
    val dns1: String,
    val dns2: String,
    val gateway: String,
    val ip: String,
    val subnet: String
)
