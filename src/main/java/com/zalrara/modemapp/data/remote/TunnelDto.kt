/*
 * Wraps the list of tunnels as a single tunnel field.
 */
package com.zalrara.modemapp.data.remote

data class TunnelDto(
    val tunnel: List<TunnelX>
)
