/*
 * Declares the method that injects dependencies into a BlackListFragment.
 */
package com.zalrara.modemapp.ui.deviceManagement;

public interface BlackListFragment_GeneratedInjector {
  void injectBlackListFragment(BlackListFragment blackListFragment);
}
