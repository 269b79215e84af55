/*
 * Gives the Wi-Fi edit screen a single navigation move, to login, by delegating to the graph-wide
 * action; it defines no actions of its own.
 */
package com.zalrara.modemapp.ui.settings.wifisetup;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;

public class WifiEditSetupFragmentDirections {
  private WifiEditSetupFragmentDirections() {
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
