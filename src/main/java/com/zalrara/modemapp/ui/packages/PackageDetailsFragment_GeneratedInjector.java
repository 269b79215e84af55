/*
 * Declares the hook through which a PackageDetailsFragment receives its injected dependencies.
 */
package com.zalrara.modemapp.ui.packages;

public interface PackageDetailsFragment_GeneratedInjector {
  void injectPackageDetailsFragment(PackageDetailsFragment packageDetailsFragment);
}
