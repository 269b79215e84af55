/*
 * Groups one Gsm, one Lte and one Wcdma object, each declared non-null.
 */
package com.zalrara.modemapp.data.remote

data class SystemInfo(
    val gsm: Gsm,
    val lte: Lte,
    val wcdma: Wcdma
)
