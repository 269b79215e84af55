/*
 * Holds one modem's package record, read from JSON by Gson and passed between Android components
 * as a Parcelable. Only description, packageName and price are renamed from their JSON keys.
 */
package com.zalrara.modemapp.data.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackagesModems(
    @SerializedName("Description") val description: String,
    val Duration: Int,
    val IPAddress: String,
    val IsActive: Boolean,
    val ModemID: Int,
    val ModemName: String,
    val PackageID: Int,
    @SerializedName("PackageName") val packageName: String,
    @SerializedName("Price") val price: Double,
    val Protocol: String,
    val RegisterDate: String,
    val RegisterDateShamsi: String
) : Parcelable
