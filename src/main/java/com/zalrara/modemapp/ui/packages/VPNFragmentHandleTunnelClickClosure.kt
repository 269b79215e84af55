/*
 * Adapts a tunnel form click to View.OnClickListener. It holds the checkbox, fragment, binding and
 * nine text fields given at construction, and on each click forwards them with the clicked view to
 * VPNFragment.handleTunnelClick.
 */
package com.zalrara.modemapp.ui.packages

import android.view.View
import android.widget.CheckBox
import com.zalrara.modemapp.databinding.FragmentVpnTunnelBinding
import com.google.android.material.textfield.TextInputEditText

class VPNFragmentHandleTunnelClickClosure(
    val autoDisconnect: CheckBox,
    val fragment: VPNFragment,
    val binding: FragmentVpnTunnelBinding,
    val tunnelName: TextInputEditText,
    val tunnelLocalIpv4: TextInputEditText,
    val tunnelRemoteIpv4: TextInputEditText,
    val tunnelLocalIpv6: TextInputEditText,
    val greRemoteIpv6: TextInputEditText,
    val greLocalIpv6: TextInputEditText,
    val greStaticIpv4: TextInputEditText,
    val tunnelInterface: TextInputEditText,
    val tunnelProtocol: TextInputEditText,
    ) : View.OnClickListener {
    /**
     * The views themselves are stored rather than their text, so handleTunnelClick sees the fields
     * as they are at click time.
     */
    override fun onClick(v: View) {
        VPNFragment.handleTunnelClick(autoDisconnect, fragment, binding, tunnelName, tunnelLocalIpv4, tunnelRemoteIpv4, tunnelLocalIpv6, greRemoteIpv6, greLocalIpv6, greStaticIpv4, tunnelInterface, tunnelProtocol, v)
    }

}
