/*
 * Registers PackageDetailViewModel with Hilt. KeyModule contributes the class name to a set of
 * string keys, and BindsModule places the view model into a ViewModel map under that same string.
 */
package com.zalrara.modemapp.ui.packages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PackageDetailViewModel_HiltModules {
  private PackageDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this identical to the StringKey on binds below, or the registered key and the map
      // entry would no longer match.
      return "com.zalrara.modemapp.ui.packages.PackageDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalrara.modemapp.ui.packages.PackageDetailViewModel")
    public abstract ViewModel binds(PackageDetailViewModel vm);
  }
}
