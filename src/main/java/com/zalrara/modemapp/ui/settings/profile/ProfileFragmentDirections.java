/*
 * Gives the profile screen a single navigation move, to login, by delegating to the graph-wide
 * action; no other actions are defined.
 */
package com.zalrara.modemapp.ui.settings.profile;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
