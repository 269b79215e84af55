/*
 * Registers LoginViewModel for Hilt's ViewModel lookup in two modules. BindsModule puts it into a
 * map under its fully qualified class name, and KeyModule adds the same name to a set of strings.
 */
package com.zalrara.modemapp.ui.Login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string in KeyModule.provide() are the same literal, so both spell the
     * class's current fully qualified name.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalrara.modemapp.ui.Login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalrara.modemapp.ui.Login.LoginViewModel";
    }
  }
}
