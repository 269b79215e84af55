/*
 * One VPN entry; only name and connected can change after construction.
 */
package com.zalrara.modemapp.data.remote

data class Vpn(

    var name: String,
    val password: String,
    val proto: String,
    val server: String,
    val username: String,
    var connected: Boolean = false

)
