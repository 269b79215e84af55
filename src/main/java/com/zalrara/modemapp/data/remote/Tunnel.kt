/*
 * Holds one tunnel's settings as entered and checks them before use. validateTunnel first requires
 * every text field to be non-empty. It then checks the characters of each address field and shows
 * a long Toast for each one that fails. It returns true only when every check passes.
 */
package com.zalrara.modemapp.data.remote

import android.content.Context
import android.widget.Toast

data class Tunnel(
    val name: String,
    val autoDisconnect: Int,
    val tunnelInterface: String,
    val tunnelProtocol: String,
    val tunnelLocalIpv4:String,
    val tunnelRemoteIpv4:String,
    val tunnelLocalIpv6:String,
    val greRemoteIpv6:String,
    val greLocalIpv6:String,
    val greStaticIpv4:String
) {
    fun validateTunnel(context: Context): Boolean {
        // The pattern checks characters only, allowing any run of digits and dots, so "999..1"
        // passes; empty strings match it, but the blank check has already rejected them.
        val ipv4Regex = Regex("^[0-9.]*$")
        val ipv6Regex = Regex("^[0-9a-zA-Z:]+$")
        var validate = false
        // Only exactly empty strings count as blank, so a field holding just a space gets past
        // this check; autoDisconnect is not part of it.
        if (name == "" ||
            tunnelInterface == "" ||
            tunnelLocalIpv6 == "" ||
            tunnelProtocol == "" ||
            greLocalIpv6 == "" ||
            greRemoteIpv6 == "" ||
            greStaticIpv4 == "" ||
            tunnelRemoteIpv4 == "" ||
            tunnelLocalIpv4 == ""
            ) {
            Toast.makeText(context, "All fields should be filled", Toast.LENGTH_LONG).show()
        } else {
            // Every check reports its own error; the tunnel is valid only if none failed
            var fieldsValid = true
            if (!ipv4Regex.matches(tunnelLocalIpv4)) {
                Toast.makeText(context, "Tunnel Local Ipv4 should only contain dots and numbers", Toast.LENGTH_LONG).show()
                fieldsValid = false
            }
            if (!ipv4Regex.matches(tunnelRemoteIpv4)) {
                Toast.makeText(context, "Tunnel Remote Ipv4 should only contain dots and numbers", Toast.LENGTH_LONG)
                    .show()
                fieldsValid = false
            }
            if (!ipv6Regex.matches(tunnelLocalIpv6)) {
                Toast.makeText(context, "Tunnel Remote Ipv6 should only contain dots and numbers", Toast.LENGTH_LONG)
                    .show()
                fieldsValid = false
            }
            if (!ipv6Regex.matches(greRemoteIpv6)) {
                Toast.makeText(context, "GRE Remote Ipv6 should only contain dots and numbers", Toast.LENGTH_LONG).show()
                fieldsValid = false
            }
            if (!ipv6Regex.matches(greLocalIpv6)) {
                Toast.makeText(context, "GRE Local Ipv6 should only contain dots and numbers", Toast.LENGTH_LONG)
                    .show()
                fieldsValid = false
            }
            // This last check decides whether validate takes fieldsValid, so a failure here leaves
            // the result false without touching fieldsValid.
            if (!ipv4Regex.matches(greStaticIpv4)) {
                Toast.makeText(context, "GRE Static Ipv4 should only contain dots and numbers", Toast.LENGTH_LONG)
                    .show()
            }else{
                validate = fieldsValid
            }

        }
        return validate
    }
}
