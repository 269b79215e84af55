/*
 * Wraps the JSON array under the key dhcp as a Parcelable list of Dhcp leases.
 */
package com.zalrara.modemapp.data.remote

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class DhcpDto (
    val dhcp: List<Dhcp>
):Parcelable
