/*
 * Gson fills this from JSON, reading "Status" into status and matching the other keys by name.
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

data class ResultDto(
    val ID: String,
    val ID64: Int,
    val Message: String,
    @SerializedName("Status") val status: Int
)
