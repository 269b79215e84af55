/*
 * Supplies the navigation actions that leave the Wi-Fi list screen, one to modem login and one to
 * the serial screen. Each returns an ActionOnlyNavDirections that carries only the action id and
 * no arguments.
 */
package com.zalrara.modemapp.ui.setup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.R;

public class WifiListFragmentDirections {
    private WifiListFragmentDirections() {
    }

    public static NavDirections actionWifiListFragmentToModemLoginFragment() {
        return new ActionOnlyNavDirections(R.id.action_wifiListFragment_to_modemLoginFragment);
    }

    public static NavDirections actionWifiListFragmentToSerialFragment() {
        return new ActionOnlyNavDirections(R.id.action_wifiListFragment_to_serialFragment);
    }
}
