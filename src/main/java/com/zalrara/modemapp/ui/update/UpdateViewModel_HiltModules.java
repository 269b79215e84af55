/*
 * Registers UpdateViewModel with Hilt under its fully qualified class name. BindsModule puts the
 * view model into a map of ViewModel keyed by that string. KeyModule adds the same string to a set
 * of keys, so both entries share one name.
 */
package com.zalrara.modemapp.ui.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdateViewModel_HiltModules {
  private UpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalrara.modemapp.ui.update.UpdateViewModel")
    public abstract ViewModel binds(UpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalrara.modemapp.ui.update.UpdateViewModel";
    }
  }
}
