/*
 * Declares one method taking the LoginDiagnosisFragment whose members are to be injected.
 */
package com.zalrara.modemapp.ui.diagnose;

public interface LoginDiagnosisFragment_GeneratedInjector {
  void injectLoginDiagnosisFragment(LoginDiagnosisFragment loginDiagnosisFragment);
}
