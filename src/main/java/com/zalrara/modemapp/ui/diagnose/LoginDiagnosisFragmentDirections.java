/*
 * Static factories for leaving the login-diagnosis destination. The support action is
 * argument-free, so only its R.id action id is wrapped; the login move is delegated to
 * MobileNavigationDirections.
 */
package com.zalrara.modemapp.ui.diagnose;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;

public class LoginDiagnosisFragmentDirections {
  private LoginDiagnosisFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginDiagnosisFragmentToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginDiagnosisFragment_to_supportFragment);
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
