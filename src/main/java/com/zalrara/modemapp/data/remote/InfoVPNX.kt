/*
 * Gson maps the JSON keys "Result" and "Name" explicitly; RX and TX bind by field name, and all
 * four are nullable.
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

data class InfoVPNX(
    @SerializedName("Result") val result: String?,
    val RX: String?,
    val TX: String?,
    @SerializedName("Name") val name: String?
)
