package com.zalrara.modemapp.data.remote

data class CodeDto(val Code: String,
                   val ID: String,
                   val ID64: Int,
                   val Message: String,
                   val Status: Int)
