/*
 * Injects a DataMemory into a CollectionFragment with Dagger. The Provider passed to create or to
 * the constructor is held for the life of the injector, and each injectMembers call draws one
 * value from it and assigns it through injectDataMemory.
 */
package com.example.birdsong.ui.fragment.collection;

import com.example.birdsong.localdatabase.DataMemory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  private final Provider<DataMemory> dataMemoryProvider;

  public CollectionFragment_MembersInjector(Provider<DataMemory> dataMemoryProvider) {
    this.dataMemoryProvider = dataMemoryProvider;
  }

  public static MembersInjector<CollectionFragment> create(Provider<DataMemory> dataMemoryProvider) {
    return new CollectionFragment_MembersInjector(dataMemoryProvider);
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    // Calls get() on each injection, so the instance it returns depends on the Provider's scope.
    injectDataMemory(instance, dataMemoryProvider.get());
  }

  public static void injectDataMemory(CollectionFragment instance, DataMemory dataMemory) {
    // A direct field write, so CollectionFragment.dataMemory must be at least package-visible.
    instance.dataMemory = dataMemory;
  }
}
