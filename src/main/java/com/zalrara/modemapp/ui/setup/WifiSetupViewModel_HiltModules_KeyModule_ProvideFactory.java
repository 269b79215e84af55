/*
 * Supplies the WifiSetupViewModel key string from KeyModule as a Dagger Factory. create returns a
 * single shared instance, which the holder class creates lazily on first use. provide wraps the
 * module's string in checkNotNullFromProvides, which throws if the module ever returns null.
 */
package com.zalrara.modemapp.ui.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WifiSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WifiSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WifiSetupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WifiSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WifiSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
