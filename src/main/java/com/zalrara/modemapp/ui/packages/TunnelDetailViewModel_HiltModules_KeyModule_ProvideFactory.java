/*
 * Supplies the KeyModule key string through one shared factory instance. provide() calls
 * KeyModule.provide() and checks that the result is not null, and get() delegates to provide().
 */
package com.zalrara.modemapp.ui.packages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TunnelDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TunnelDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TunnelDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single instance until create() first reads INSTANCE,
   * which relies on the JVM initialising the class lazily.
   */
  private static final class InstanceHolder {
    private static final TunnelDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TunnelDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
