/*
 * Gson fills these three fields from JSON keys spelled exactly like the property names.
 */
package com.zalrara.modemapp.data.remote

data class Gsm(val preferred_data_path: Boolean,
                val service_status: String,
                val true_service_status: String)
