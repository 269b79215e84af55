/*
 * Static factories for the three argument-free actions out of the start-diagnosis destination: to
 * the wrong-modem, login-diagnosis and diagnosis destinations. The login move comes from
 * MobileNavigationDirections. Each call returns a new ActionOnlyNavDirections holding only its
 * R.id action, so the target is fixed and no data is passed.
 */
package com.zalrara.modemapp.ui.diagnose;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;

public class StartDiagnosisFragmentDirections {
  private StartDiagnosisFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionStartDiagnosisFragmentToWrongModemFragment() {
    return new ActionOnlyNavDirections(R.id.action_startDiagnosisFragment_to_wrongModemFragment);
  }

  @NonNull
  public static NavDirections actionStartDiagnosisFragmentToLoginDiagnosisFragment() {
    return new ActionOnlyNavDirections(R.id.action_startDiagnosisFragment_to_loginDiagnosisFragment);
  }

  @NonNull
  public static NavDirections actionStartDiagnosisFragmentToDiagnosisFragment() {
    return new ActionOnlyNavDirections(R.id.action_startDiagnosisFragment_to_diagnosisFragment);
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
