/*
 * Registers VPNViewModel with Dagger in two parts: BindsModule puts it into the string-keyed map
 * of ViewModel bindings, and KeyModule adds the same class-name string to a set of keys.
 */
package com.zalrara.modemapp.ui.packages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VPNViewModel_HiltModules {
  private VPNViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalrara.modemapp.ui.packages.VPNViewModel")
    public abstract ViewModel binds(VPNViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the @StringKey in BindsModule, so the key set and the map name the same
      // view model.
      return "com.zalrara.modemapp.ui.packages.VPNViewModel";
    }
  }
}
