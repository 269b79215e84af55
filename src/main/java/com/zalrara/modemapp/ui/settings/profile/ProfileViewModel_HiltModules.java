/*
 * Registers ProfileViewModel with Hilt's view model multibindings. BindsModule puts the instance
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule contributes the same
 * name to a string set. Renaming or moving the class means updating both strings together.
 */
package com.zalrara.modemapp.ui.settings.profile;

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
public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalrara.modemapp.ui.settings.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalrara.modemapp.ui.settings.profile.ProfileViewModel";
    }
  }
}
