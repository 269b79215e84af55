/*
 * Registers DeviceManagementViewModel with Hilt. BindsModule puts it into a map of ViewModel keyed
 * by its fully qualified class name, and KeyModule adds that same name to a set of strings. Both
 * use the identical string literal, so the set entry and the map key line up.
 */
package com.zalrara.modemapp.ui.deviceManagement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeviceManagementViewModel_HiltModules {
  private DeviceManagementViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalrara.modemapp.ui.deviceManagement.DeviceManagementViewModel")
    public abstract ViewModel binds(DeviceManagementViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalrara.modemapp.ui.deviceManagement.DeviceManagementViewModel";
    }
  }
}
