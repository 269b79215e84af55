/*
 * Offers the two navigation requests from the package details screen. One is an argument-free
 * action to the home destination, built as ActionOnlyNavDirections from a resource id. The other
 * is the shared move to login from MobileNavigationDirections.
 */
package com.zalrara.modemapp.ui.packages;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;

public class PackageDetailsFragmentDirections {
  private PackageDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPackageDetailsFragmentToNavigationHome() {
    return new ActionOnlyNavDirections(R.id.action_packageDetailsFragment_to_navigation_home);
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
