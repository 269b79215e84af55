/*
 * Turns a switch toggle in the package list into a call on the fragment's connect or disconnect
 * methods. A package with a non-empty proto takes the VPN path, and one with a null or empty proto
 * takes the tunnel path. Each path reads a stored string ("vpn" or "tunnel") to choose between
 * connecting and disconnecting, and always passes along the stored "cookies" string.
 */
package com.zalrara.modemapp.ui.home

import android.content.SharedPreferences

import com.zalrara.modemapp.data.local.PackageModel

class HomeFragmentPopulateAdapterClosure(
    private val shp: SharedPreferences,
    private val fragment: HomeFragment,

) : PackageListAdapter.OnClickListenerr {





    override fun onItemClicked(packageModel: PackageModel, on: Boolean) {

        /* --------------- normal VPN ---------------------*/
        if (!packageModel.proto.isNullOrEmpty()) {
            if (on) {
                // Turning on connects only when the stored "vpn" value is empty, missing or
                // exactly "VPN". Any other value sends a disconnect for this package instead: with
                // "x" stored and on=true, disconnetObserver(cookies, name) runs.
                if (shp.getString("vpn", "").equals("")||shp.getString(
                        "vpn",
                        ""
                    ).equals("VPN")
                ) {
                    fragment.connectObserver(
                        shp.getString("cookies", "")!!, packageModel.name
                    )
                } else {
                    fragment.disconnetObserver(
                        shp.getString("cookies", "")!!,  packageModel.name
                    )
                }

            } else {
                // Turning off passes null in place of the package name.
                fragment.disconnetObserver(
                    shp.getString("cookies", "")!!,  null)
            }


        }
        /* ---------------Tunnel---------------------*/
        else {
            if (on) {
                // Unlike the VPN path, only an empty or missing "tunnel" value leads to a connect.
                if (shp.getString("tunnel", "").equals("")) {
                    fragment.connectTunnelObserver(
                        shp.getString("cookies", "")!!, packageModel.name
                    )
                } else {
                    fragment.disconnetTunnelObserver(
                        shp.getString("cookies", "")!!, packageModel.name
                    )
                }

            } else {
                fragment.disconnetTunnelObserver(
                    shp.getString("cookies", "")!!, null)
            }


        }

    }


}
