/*
 * Supplies the AppDatabase through DBModule rather than AppModule. get takes a Context from its
 * provider and builds the database with provideAppDatabase, throwing if the module returns null.
 */
package com.zalrara.modemapp.di;

import android.content.Context;

import com.zalrara.modemapp.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DBModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public DBModule_ProvideAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(contextProvider.get());
  }

  // Stores the Context provider without resolving it. The database is only built when get runs.
  public static DBModule_ProvideAppDatabaseFactory create(Provider<Context> contextProvider) {
    return new DBModule_ProvideAppDatabaseFactory(contextProvider);
  }

  public static AppDatabase provideAppDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.provideAppDatabase(context));
  }
}
