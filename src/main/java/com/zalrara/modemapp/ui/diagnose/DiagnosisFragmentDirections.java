/*
 * Static factories for navigation away from the diagnosis destination. The done and support
 * actions carry no arguments, so each is an ActionOnlyNavDirections wrapping a fixed R.id action;
 * the login move comes from MobileNavigationDirections.
 */
package com.zalrara.modemapp.ui.diagnose;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zalrara.modemapp.MobileNavigationDirections;
import com.zalrara.modemapp.R;

public class DiagnosisFragmentDirections {
  /**
   * Private constructor: the class offers only static factories.
   */
  private DiagnosisFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDiagnosisFragmentToDiagnosisDoneFragment() {
    return new ActionOnlyNavDirections(R.id.action_diagnosisFragment_to_diagnosisDoneFragment);
  }

  @NonNull
  public static NavDirections actionDiagnosisFragmentToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_diagnosisFragment_to_supportFragment);
  }

  @NonNull
  public static NavDirections moveToLoginFragment() {
    return MobileNavigationDirections.moveToLoginFragment();
  }
}
