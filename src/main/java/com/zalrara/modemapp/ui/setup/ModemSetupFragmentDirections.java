/*
 * Supplies the one navigation action out of ModemSetupFragment, to the wellcome screen, as an
 * argument-free ActionOnlyNavDirections holding only its resource id.
 */
package com.zalrara.modemapp.ui.setup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.R;

public class ModemSetupFragmentDirections {
  private ModemSetupFragmentDirections() {
  }

  public static NavDirections actionModemSetupFragmentToWellcomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_modemSetupFragment_to_wellcomeFragment);
  }
}
