package com.zalrara.modemapp.data.remote

data class ModemDto(
    val OwnershipID: Int?,
    val SerialID: Int?,
    var SerialNumber: String?,
    val CustomerID: Int,
    val CustomerFullName: String?,
    val ModemID: Int?,
    val ModemName: String?,
    val ModemBrand: String?,
    val ModemModel: String?,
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
    val ModemIP: String?,
    var selected: Boolean?
){
    data class ModemList(
        val Status: Int,
        val OwnershipList: List<ModemDto>
    )
}
