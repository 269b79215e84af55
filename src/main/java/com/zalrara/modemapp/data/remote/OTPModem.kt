/*
 * Holds a phone number and an email address, and either may be null.
 */
package com.zalrara.modemapp.data.remote

data class OTPModem (
    val phone: String?,
    val EmailAddress: String?
)
