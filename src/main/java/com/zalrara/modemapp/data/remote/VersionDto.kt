/*
 * Gson-mapped version records; properties without annotations must match JSON keys exactly,
 * capitals included.
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

data class VersionDto(
    val ID: Int,
    val Name: String,
    @SerializedName("VersionNumber") val versionNumber: String,
    val downloadAddress: String,
    val registerDate: String,
    val registerDateShamsi: String
) {
    /**
     * Response wrapper holding a Status code and the VersionList array.
     */
    data class VersionList(
        @SerializedName("Status") val status: Int,
        @SerializedName("VersionList") val versionList: List<VersionDto>
    )
}
