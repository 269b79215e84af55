/*
 * Describes a network operator by PLMN description, MCC, MNC, registration state and roaming.
 */
package com.zalrara.modemapp.data.remote

data class Operator(
    val plmn_description: String,
    val plmn_mcc: Int,
    val plmn_mnc: Int,
    val registration: String,
    val roaming: Boolean
)
