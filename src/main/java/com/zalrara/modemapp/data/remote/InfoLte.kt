/*
 * Maps interface details from JSON, where the MAC key contains a space, so it needs
 * SerializedName.
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

/**
 * disabled is a var with a default of false, so it can be changed after parsing, unlike the
 * read-only fields.
 */
data class InfoLte(@SerializedName("MAC addr")
                 val MACAddr: String,
                 val MTU: String,
                 val RX: String,
                 val TX: String,
                   var disabled : Boolean = false)
