/*
 * Gson maps the hyphenated keys "ip-family" and "pdp-type" to camelCase properties, with ipv4 and
 * ipv6 as nested objects.
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("ip-family")
    val ipFamily: String,
    val ipv4: Ipv4,
    val ipv6: Ipv6,
    val mtu: Int,
    @SerializedName("pdp-type")
    val pdpType: String
)
