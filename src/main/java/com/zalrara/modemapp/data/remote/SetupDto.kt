/*
 * Holds four string fields, which Gson matches to JSON keys by property name.
 */
package com.zalrara.modemapp.data.remote

data class SetupDto(
    val type: String,
    val page: String,
    val id: String,
    val value: String
)
