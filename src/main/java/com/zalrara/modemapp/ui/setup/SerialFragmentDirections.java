/*
 * Supplies the three navigation actions out of SerialFragment, to the wifi setup, wellcome and
 * modem setup screens. Each is an argument-free ActionOnlyNavDirections carrying only its resource
 * id, and each call builds a new object.
 */
package com.zalrara.modemapp.ui.setup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.R;

public class SerialFragmentDirections {
  private SerialFragmentDirections() {
  }

  public static NavDirections actionSerialFragmentToWifiSetupFragment() {
    return new ActionOnlyNavDirections(R.id.action_serialFragment_to_wifiSetupFragment);
  }

  public static NavDirections actionSerialFragmentToWellcomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_serialFragment_to_wellcomeFragment);
  }

  public static NavDirections actionSerialFragmentToModemSetupFragment() {
    return new ActionOnlyNavDirections(R.id.action_serialFragment_to_modemSetupFragment);
  }
}
