/*
 * Declares one method taking the WrongModemFragment whose members are to be injected.
 */
package com.zalrara.modemapp.ui.diagnose;

public interface WrongModemFragment_GeneratedInjector {
  void injectWrongModemFragment(WrongModemFragment wrongModemFragment);
}
