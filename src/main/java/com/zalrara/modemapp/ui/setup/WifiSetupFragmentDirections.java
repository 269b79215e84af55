/*
 * Supplies the navigation actions that leave the Wi-Fi setup screen, to modem setup or to the
 * wellcome screen. Both return ActionOnlyNavDirections with only an action id and an empty
 * argument set.
 */
package com.zalrara.modemapp.ui.setup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.R;

public class WifiSetupFragmentDirections {
    private WifiSetupFragmentDirections() {
    }

    public static NavDirections actionWifiSetupFragmentToModemSetupFragment() {
        return new ActionOnlyNavDirections(R.id.action_wifiSetupFragment_to_modemSetupFragment);
    }

    public static NavDirections actionWifiSetupFragmentToWellcomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_wifiSetupFragment_to_wellcomeFragment);
    }
}
