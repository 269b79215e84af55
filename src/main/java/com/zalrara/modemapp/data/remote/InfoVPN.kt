/*
 * Has the same shape as InfoTunnel, but reads InfoVPNX from the key "Info VPN".
 */
package com.zalrara.modemapp.data.remote

import com.google.gson.annotations.SerializedName

data class InfoVPN (

                  @SerializedName("Info VPN")
                 val info_VPN : InfoVPNX
                   )
