/*
 * Registers DeviceViewModel with Hilt's view model multibindings. BindsModule puts the instance
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule adds the same name
 * to a string set. Both strings must match the class's real name and each other, or the map lookup
 * for this view model fails.
 */
package com.zalrara.modemapp.ui.settings.deviceSettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.internal.DaggerGenerated;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceViewModel_HiltModules {
  private DeviceViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalrara.modemapp.ui.settings.deviceSettings.DeviceViewModel")
    public abstract ViewModel binds(DeviceViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalrara.modemapp.ui.settings.deviceSettings.DeviceViewModel";
    }
  }
}
