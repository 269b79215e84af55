/*
 * Static factories for leaving the wrong-modem destination. The support action needs no arguments,
 * so it wraps only its R.id action; the login move comes from MobileNavigationDirections.
 */
package com.zalrara.modemapp.ui.diagnose;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;

public class WrongModemFragmentDirections {
  private WrongModemFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWrongModemFragmentToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_wrongModemFragment_to_supportFragment);
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
