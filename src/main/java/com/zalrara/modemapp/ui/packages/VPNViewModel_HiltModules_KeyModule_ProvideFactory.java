/*
 * Supplies VPNViewModel's key string through one shared factory; provide() calls
 * KeyModule.provide() and checks for null, and get() delegates to it.
 */
package com.zalrara.modemapp.ui.packages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VPNViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VPNViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VPNViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is created the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final VPNViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VPNViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
