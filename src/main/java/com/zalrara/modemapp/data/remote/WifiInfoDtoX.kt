/*
 * Reply model holding LTE and WAN info plus priv, type and user strings; Gson maps the spaced keys
 * "info lte" and "info wan" onto camel-case properties.
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

data class WifiInfoDtoX(
    @SerializedName("info lte")
    val infoLte: InfoLte,
    @SerializedName("info wan")
    val infoWan: InfoWan,
    val priv: String,
    val type: String,
    val user: String
)
