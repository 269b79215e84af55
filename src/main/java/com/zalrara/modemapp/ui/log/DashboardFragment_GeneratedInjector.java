/*
 * Declares the hook through which a DashboardFragment receives its injected dependencies.
 */
package com.zalrara.modemapp.ui.log;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
