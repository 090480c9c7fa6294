/*
 * Assembles a BirdRepository for Dagger by drawing a BirdDao and a BirdConvertion from their
 * providers and passing both to DatabaseModule.provideBirdRepository. The static
 * provideBirdRepository takes the two dependencies directly, so a caller that already holds them
 * can skip the providers.
 */
package com.example.birdsong.localdatabase.di;

import com.example.birdsong.localdatabase.convertion.BirdConvertion;
import com.example.birdsong.localdatabase.roomplatform.dao.BirdDao;
import com.example.birdsong.localdatabase.roomplatform.repository.BirdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideBirdRepositoryFactory implements Factory<BirdRepository> {
  private final DatabaseModule module;

  // Resolved on every get() together with birdConvertionProvider; neither result is cached here.
  private final Provider<BirdDao> birdDaoProvider;

  private final Provider<BirdConvertion> birdConvertionProvider;

  public DatabaseModule_ProvideBirdRepositoryFactory(DatabaseModule module,
      Provider<BirdDao> birdDaoProvider, Provider<BirdConvertion> birdConvertionProvider) {
    this.module = module;
    this.birdDaoProvider = birdDaoProvider;
    this.birdConvertionProvider = birdConvertionProvider;
  }

  @Override
  public BirdRepository get() {
    // The DAO is requested before the converter because Java evaluates arguments left to right, so
    // a failure in the DAO provider stops the converter from being built.
    return provideBirdRepository(module, birdDaoProvider.get(), birdConvertionProvider.get());
  }

  public static DatabaseModule_ProvideBirdRepositoryFactory create(DatabaseModule module,
      Provider<BirdDao> birdDaoProvider, Provider<BirdConvertion> birdConvertionProvider) {
    return new DatabaseModule_ProvideBirdRepositoryFactory(module, birdDaoProvider, birdConvertionProvider);
  }

  public static BirdRepository provideBirdRepository(DatabaseModule instance, BirdDao birdDao,
      BirdConvertion birdConvertion) {
    // A null repository from the module raises an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBirdRepository(birdDao, birdConvertion));
  }
}
