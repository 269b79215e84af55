/*
 * Carries a numeric status and a package-modem list, each read by Gson from its capitalized JSON
 * key.
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

data class PackageModemDto(
    @SerializedName("PackagesModemsList") val packagesModemsList: List<PackagesModems>,
    @SerializedName("Status") val status: Int
)
