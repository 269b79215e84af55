/*
 * Supplies the one navigation action out of ModemLoginFragment, to the serial screen, as an
 * argument-free ActionOnlyNavDirections built from its resource id.
 */
package com.zalrara.modemapp.ui.setup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.R;

public class ModemLoginFragmentDirections {
  private ModemLoginFragmentDirections() {
  }

  public static NavDirections actionModemLoginFragmentToSerialFragment() {
    return new ActionOnlyNavDirections(R.id.action_modemLoginFragment_to_serialFragment);
  }
}
