/*
 * Declares one method taking the StartDiagnosisFragment whose members are to be injected.
 */
package com.zalrara.modemapp.ui.diagnose;

public interface StartDiagnosisFragment_GeneratedInjector {
  void injectStartDiagnosisFragment(StartDiagnosisFragment startDiagnosisFragment);
}
