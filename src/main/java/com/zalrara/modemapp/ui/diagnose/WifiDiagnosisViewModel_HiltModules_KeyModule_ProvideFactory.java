/*
 * Supplies the WifiDiagnosisViewModel key string as a Dagger Factory. Both get and the static
 * provide return KeyModule.provide's value after a non-null check, and create hands out one shared
 * instance.
 */
package com.zalrara.modemapp.ui.diagnose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiDiagnosisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WifiDiagnosisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails if the module method returns null.
    return Preconditions.checkNotNullFromProvides(WifiDiagnosisViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the single instance until create first touches it.
     */
    private static final WifiDiagnosisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WifiDiagnosisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
