/*
 * Holds one customer subscription as the server reports it, combining package, customer,
 * credentials, start and expiry dates, modem details and active or owner flags.
 */
package com.zalrara.modemapp.data.remote

data class PackageModelDto(
    val SubscriptionID: Int,
    val PackageID: Int,
    val CustomerID: Int,
    val PackageName:String,
    val CustomerName: String,
    val Protocol: String,
    val IPAddress: String,
    val Username: String,
    val HashPassword: String,
    val Password: String,
    val PackagesDuration: Int,
    val SubStartDate: String,
    val SubStartDateShamsi: String,
    val SubExpireDate: String,
    val SubExpireDateShamsi: String,
    val ModemName: String,
    val Brand: String,
    val SerialNumber: String,
    val Model: String,
    val SubscriptionsActive: Boolean,
    val OwnershipActive: Boolean,
    val IsOwner: Boolean

) {
    /**
     * Pairs a status string with the list of customer subscriptions it came with.
     */
    data class Pacakges(
        val Status: String,
        val CustomerSuscriptions: List<PackageModelDto>
    )
}
