/*
 * Lets the package screen navigate to login by delegating to the shared MobileNavigationDirections
 * action; it offers no other destination.
 */
package com.zalrara.modemapp.ui.packages;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;

public class PackageFragmentDirections {
  private PackageFragmentDirections() {
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
