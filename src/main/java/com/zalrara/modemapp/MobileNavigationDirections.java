/*
 * Supplies a navigation action to the login fragment as a NavDirections that carries only the
 * action ID and no arguments.
 */
package com.zalrara.modemapp;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MobileNavigationDirections {
  private MobileNavigationDirections() {
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.moveToLoginFragment);
  }
}
