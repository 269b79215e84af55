package com.zalrara.modemapp.data.remote

data class ResultDto(
    val ID: String,
    val ID64: Int,
    val Message: String,
    val Status: Int
)
