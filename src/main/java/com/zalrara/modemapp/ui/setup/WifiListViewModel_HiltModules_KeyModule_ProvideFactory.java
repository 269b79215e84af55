/*
 * Supplies the WifiListViewModel key string from KeyModule as a Dagger Factory. create returns one
 * shared instance, which the holder class builds lazily on first access. provide passes the string
 * through checkNotNullFromProvides, which throws if the module returns null.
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
public final class WifiListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WifiListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WifiListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WifiListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WifiListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
