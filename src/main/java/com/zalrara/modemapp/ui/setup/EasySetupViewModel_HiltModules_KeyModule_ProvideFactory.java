/*
 * Exposes KeyModule.provide as a Dagger Factory of String. create returns one shared instance kept
 * in a nested holder class, which the JVM initializes on first access, and provide rejects a null
 * result through checkNotNullFromProvides.
 */
package com.zalrara.modemapp.ui.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EasySetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EasySetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EasySetupViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EasySetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EasySetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
