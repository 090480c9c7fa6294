/*
 * Builds DatabaseViewModel instances: get asks the held provider for a BirdRepository and passes
 * it to newInstance, which calls the constructor, so each get yields a new view model.
 */
package com.example.birdsong.viewmodel;

import com.example.birdsong.localdatabase.roomplatform.repository.BirdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseViewModel_Factory implements Factory<DatabaseViewModel> {
  // Queried on every get call; whether repositories are shared between view models depends on this
  // provider.
  private final Provider<BirdRepository> birdRepositoryProvider;

  public DatabaseViewModel_Factory(Provider<BirdRepository> birdRepositoryProvider) {
    this.birdRepositoryProvider = birdRepositoryProvider;
  }

  @Override
  public DatabaseViewModel get() {
    return newInstance(birdRepositoryProvider.get());
  }

  public static DatabaseViewModel_Factory create(
      Provider<BirdRepository> birdRepositoryProvider) {
    return new DatabaseViewModel_Factory(birdRepositoryProvider);
  }

  // Skips the provider, letting a caller pass the repository directly.
  public static DatabaseViewModel newInstance(BirdRepository birdRepository) {
    return new DatabaseViewModel(birdRepository);
  }
}
