/*
 * Gives the tunnel details screen the shared action to the login destination by delegating to
 * MobileNavigationDirections.
 */
package com.zalrara.modemapp.ui.packages;

import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;

public class TunnelDetailsFragmentDirections {
  private TunnelDetailsFragmentDirections() {
  }

  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
