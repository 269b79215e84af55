/*
 * Dagger Factory that builds a ModemCallback from an AppDatabase. get resolves the database
 * through its Provider at call time and constructs a new ModemCallback on every call. create wraps
 * a Provider in a factory, and newInstance builds the object directly from a given database.
 */
package com.zalrara.modemapp.db.dao;

import com.zalrara.modemapp.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ModemCallback_Factory implements Factory<ModemCallback> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public ModemCallback_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ModemCallback get() {
    // Nothing is cached here, so each get yields a distinct ModemCallback; any sharing depends on
    // the Provider's own scope.
    return newInstance(appDatabaseProvider.get());
  }

  public static ModemCallback_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new ModemCallback_Factory(appDatabaseProvider);
  }

  public static ModemCallback newInstance(AppDatabase appDatabase) {
    return new ModemCallback(appDatabase);
  }
}
