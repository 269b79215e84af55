package com.zalrara.modemapp.data.remote

data class PackageModemDto(
    val PackagesModemsList: List<PackagesModems>,
    val Status: Int
)
