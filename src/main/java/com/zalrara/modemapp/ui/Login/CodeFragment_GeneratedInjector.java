/*
 * Declares the single call that Hilt_CodeFragment.inject() makes on its component to fill a
 * CodeFragment's injected members.
 */
package com.zalrara.modemapp.ui.Login;

public interface CodeFragment_GeneratedInjector {
  void injectCodeFragment(CodeFragment codeFragment);
}
