/*
 * Obtains a BirdDao for Dagger by first asking its provider for an AppDatabase and then passing
 * that database to DatabaseModule.provideBirdDao. The database has to be resolved before the DAO
 * can be built, which fixes the order of the two calls.
 */
package com.example.birdsong.localdatabase.di;

import com.example.birdsong.localdatabase.database.AppDatabase;
import com.example.birdsong.localdatabase.roomplatform.dao.BirdDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideBirdDaoFactory implements Factory<BirdDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideBirdDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BirdDao get() {
    // The AppDatabase provider is asked on each get(), and whether it hands back a shared database
    // is up to that provider, not this class.
    return provideBirdDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBirdDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideBirdDaoFactory(module, appDatabaseProvider);
  }

  public static BirdDao provideBirdDao(DatabaseModule instance, AppDatabase appDatabase) {
    // A null DAO from the module fails here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideBirdDao(appDatabase));
  }
}
