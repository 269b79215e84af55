/*
 * Exposes the PackageDetailViewModel key string as a Dagger Factory. create returns one shared
 * instance held in InstanceHolder, whose class is initialised only when first used. provide passes
 * the key through Preconditions.checkNotNullFromProvides, which rejects a null return.
 */
package com.zalrara.modemapp.ui.packages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PackageDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PackageDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PackageDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PackageDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PackageDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
