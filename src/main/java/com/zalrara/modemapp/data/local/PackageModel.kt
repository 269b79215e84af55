/*
 * Parcelable record for one connection package, holding credentials, protocol, server details,
 * activation state and tunnel addressing, so it can be passed through Bundles or Intents.
 */
package com.zalrara.modemapp.data.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageModel(
    val name: String,
    val username: String?,
    val password: String?,
    val proto: String?,
    val server : String?,
    val ip  : String?,
    val address : String?,
    val explanation : String?,
    val isActivated: Boolean,
    val autoDisconnect: Int?,
    val tunnelInterface : String?,
    val tunnelProtocol : String?,
    val tunnelLocalIpv4 : String?,
    val tunnelRemoteIpv4 : String?,
    val tunnelLocalIpv6 : String?,
    val greRemoteIpv6 : String?,
    val greLocalIpv6 : String?,
    val greStaticIpv4 : String?


)  : Parcelable
