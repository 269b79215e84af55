/*
 * Login payload pairing a cmd string with user and pwd credentials, all non-null.
 */
package com.zalrara.modemapp.data.remote

data class LoginModel(
    val cmd: String,
    val user: String,
    val pwd: String
)
