/*
 * Exposes only the shared route back to login for the device details screen, delegating to
 * MobileNavigationDirections.
 */
package com.zalrara.modemapp.ui.deviceManagement;

import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;

public class DeviceDetailsFragmentDirections {
  private DeviceDetailsFragmentDirections() {
  }

  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
