/*
 * Gives the device info screen a single navigation move, to login, by delegating to the graph-wide
 * action; it defines no actions of its own.
 */
package com.zalrara.modemapp.ui.settings.deviceSettings;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;

public class DeviceInfoFragmentDirections {
  private DeviceInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
