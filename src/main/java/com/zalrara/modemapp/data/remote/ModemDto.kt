/*
 * Holds one modem ownership record, covering customer, device, start date, warranty and network
 * details, with ModemList wrapping a status code and a list of such records. Properties marked
 * with SerializedName are read by Gson from the capitalized key named there, and the rest use
 * their own names as keys. Only serialNumber and selected are var, so they can change after
 * parsing.
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

data class ModemDto(
    val OwnershipID: Int?,
    val SerialID: Int?,
    @SerializedName("SerialNumber") var serialNumber: String?,
    val CustomerID: Int,
    val CustomerFullName: String?,
    @SerializedName("ModemID") val modemID: Int?,
    @SerializedName("ModemName") val modemName: String?,
    val ModemBrand: String?,
    @SerializedName("ModemModel") val modemModel: String?,
    val StartDate: String?,
    val StartDateShamsi: String?,
    val IsActive: Boolean?,
    val IsOwner: Boolean?,
    val WarrantyMonths: Int?,
    val WarrantyStartDate: String?,
    val WarrantyStartDateShamsi: String?,
    val WarrantyEndDate: String?,
    val WarrantyEndDateShamsi: String?,
    val HasWarranty: Boolean?,
    val SSID: String?,
    val MACAddress: String?,
    @SerializedName("ModemIP") val modemIP: String?,
    var selected: Boolean?
){
    /**
     * The response wrapper, where each OwnershipList element becomes a ModemDto.
     */
    data class ModemList(
        @SerializedName("Status") val status: Int,
        @SerializedName("OwnershipList") val ownershipList: List<ModemDto>
    )
}
