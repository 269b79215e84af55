/*
 * Maps the JSON object under the key "Info Tunnel" into an InfoVPNX value.
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

data class InfoTunnel (@SerializedName("Info Tunnel")
                  val info_Tunnel : InfoVPNX)
