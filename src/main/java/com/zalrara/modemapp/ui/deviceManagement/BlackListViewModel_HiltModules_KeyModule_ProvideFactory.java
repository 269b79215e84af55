/*
 * Supplies the class-name key from BlackListViewModel_HiltModules.KeyModule as a Factory of
 * String. get and provide both pass the module's result through checkNotNullFromProvides, which
 * throws if it is null. create always returns the single instance held by InstanceHolder.
 */
package com.zalrara.modemapp.ui.deviceManagement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlackListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BlackListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static so the value can be obtained without a factory instance.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BlackListViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialised on its first use in create, so the single instance is built
  // lazily, and the JVM's class initialisation rules make that thread-safe.
  private static final class InstanceHolder {
    private static final BlackListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlackListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
