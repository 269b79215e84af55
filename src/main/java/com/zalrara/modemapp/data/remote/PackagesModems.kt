package com.zalrara.modemapp.data.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackagesModems(
    val Description: String,
    val Duration: Int,
    val IPAddress: String,
    val IsActive: Boolean,
    val ModemID: Int,
    val ModemName: String,
    val PackageID: Int,
    val PackageName: String,
    val Price: Double,
    val Protocol: String,
    val RegisterDate: String,
    val RegisterDateShamsi: String
) : Parcelable
