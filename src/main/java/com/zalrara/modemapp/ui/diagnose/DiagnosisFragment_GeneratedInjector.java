/*
 * Declares one method taking the DiagnosisFragment whose members are to be injected.
 */
package com.zalrara.modemapp.ui.diagnose;

public interface DiagnosisFragment_GeneratedInjector {
  void injectDiagnosisFragment(DiagnosisFragment diagnosisFragment);
}
