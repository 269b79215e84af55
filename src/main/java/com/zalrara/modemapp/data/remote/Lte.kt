/*
 * Holds one snapshot of LTE cell and registration values as immutable properties, with no parsing
 * or validation in this class.
 */
package com.zalrara.modemapp.data.remote

/**
 * As a data class, equals, hashCode and copy use all seventeen properties, so two snapshots are
 * equal only when every field matches.
 */
data class Lte(
    val cell_access_status: String,
    val cell_id: Int,
    val domain: String,
    val enodeb_id: Int,
    val forbidden: Boolean,
    val ims_voice_support: Boolean,
    val mcc: String,
    val mnc: String,
    val preferred_data_path: Boolean,
    val registration_domain: Int,
    val registration_restriction: Int,
    val roaming_status: String,
    val service: String,
    val service_status: String,
    val tracking_area_code: Int,
    val true_service_status: String,
    val voice_support: Boolean
)
