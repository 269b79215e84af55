/*
 * Navigation actions from the support screen: an argument-free move to the diagnosis start screen
 * and the shared login move.
 */
package com.zalrara.modemapp.ui.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;

public class SupportFragmentDirections {
  private SupportFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSupportFragmentToStartDiagnosisFragment() {
    // Wraps only the action id, so the destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_supportFragment_to_startDiagnosisFragment);
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
