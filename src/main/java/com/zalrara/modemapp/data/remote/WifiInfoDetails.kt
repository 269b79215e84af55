/*
 * Pairs one Types and one Values object, both required and non-null.
 */
package com.zalrara.modemapp.data.remote

data class WifiInfoDetails(
    val types: Types,
    val values: Values
)
