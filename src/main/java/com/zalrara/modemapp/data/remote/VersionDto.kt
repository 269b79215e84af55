package com.zalrara.modemapp.data.remote

data class VersionDto(
    val ID: Int,
    val Name: String,
    val VersionNumber: String,
    val downloadAddress: String,
    val registerDate: String,
    val registerDateShamsi: String
) {
    data class VersionList(
        val Status: Int,
        val VersionList: List<VersionDto>
    )
}
