/*
 * Builds SettingsViewModel instances for Dagger. The factory holds one provider for the modem
 * repository and one for the database repository. On each get it pulls one value from each
 * provider and passes them to the constructor. create wraps a pair of providers in a new factory,
 * and newInstance is the plain constructor call, usable without providers.
 */
package com.zalrara.modemapp.ui.settings;

import com.zalrara.modemapp.data.repository.DBRepository;
import com.zalrara.modemapp.data.repository.ModemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // The providers are read only when get runs, not when the factory is built, so whether a call
  // returns a shared or a fresh repository depends on each provider's scope.
  private final Provider<ModemRepository> repositoryProvider;

  private final Provider<DBRepository> dbRepositoryProvider;

  public SettingsViewModel_Factory(Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dbRepositoryProvider = dbRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The argument order is modem repository first, then database repository, matching newInstance
    // and the SettingsViewModel constructor.
    return newInstance(repositoryProvider.get(), dbRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<ModemRepository> repositoryProvider,
      Provider<DBRepository> dbRepositoryProvider) {
    return new SettingsViewModel_Factory(repositoryProvider, dbRepositoryProvider);
  }

  public static SettingsViewModel newInstance(ModemRepository repository,
      DBRepository dbRepository) {
    return new SettingsViewModel(repository, dbRepository);
  }
}
