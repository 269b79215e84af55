package com.zalrara.modemapp.data.remote

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A customer of the vendor as the customer server sends it (CustomerModemsList) and takes it back (UpdateCustomerPhoneOrEmailByCID). */
@SuppressLint("ParcelCreator")
@Parcelize
data class CustomerModems(
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("FullName") val fullName: String?,
    @SerializedName("FatherName") val fatherName: String?,
    @SerializedName("NationalCode") val nationalCode: String?,
    @SerializedName("BirthDate") val birthDate: String?,
    @SerializedName("BirthDateShamsi") val birthDateShamsi: String?,
    @SerializedName("Gender") val gender: String?,
    @SerializedName("CompanyName") val companyName: String?,
    @SerializedName("CustomerType") val customerType: String?,
    @SerializedName("CustomerID") val customerID: Int,
    @SerializedName("Address") val address: String?,
    @SerializedName("City") val city: String?,
    @SerializedName("Province") val province: String?,
    @SerializedName("PostalCode") val postalCode: String?,
    @SerializedName("Phone") val phone: String?,
    @SerializedName("Mobile") val mobile: String?,
    @SerializedName("EmailAddress") val emailAddress: String?,
    @SerializedName("RegisterDate") val registerDate: String?,
    @SerializedName("RegisterDateShamsi") val registerDateShamsi: String?,
    @SerializedName("LastLoginDate") val lastLoginDate: String?,
    @SerializedName("LastLoginDateShamsi") val lastLoginDateShamsi: String?,
    @SerializedName("IsActive") val isActive: Boolean?,
    @SerializedName("Description") val description: String?,
    @SerializedName("ModemCount") val modemCount: Int?,
    @SerializedName("PackageCount") val packageCount: Int?
) : Parcelable
