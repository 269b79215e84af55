/*
 * Login request carrying a required verification code with a phone and mail, both nullable.
 */
package com.zalrara.modemapp.data.remote

data class LoginDto(
    val phone: String?,
    val mail: String?,
    val verificationCode: String
)
