/*
 * Carries a build string, a verification flag and a version string.
 */
package com.zalrara.modemapp.data.remote

data class ModemVersionDto(
    val build: String,
    val verification: Boolean,
    val version: String
)
