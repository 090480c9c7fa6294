/*
 * Sets the dataMemory field of a DetailFragment: injectMembers asks the stored Provider for a
 * DataMemory and hands it to the static injectDataMemory, which tests or other code can also call
 * directly.
 */
package com.example.birdsong.ui.fragment.detail;

import com.example.birdsong.localdatabase.DataMemory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<DataMemory> dataMemoryProvider;

  public DetailFragment_MembersInjector(Provider<DataMemory> dataMemoryProvider) {
    this.dataMemoryProvider = dataMemoryProvider;
  }

  public static MembersInjector<DetailFragment> create(Provider<DataMemory> dataMemoryProvider) {
    return new DetailFragment_MembersInjector(dataMemoryProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    // One get() call per injection; repeated injections may or may not yield the same DataMemory,
    // depending on scope.
    injectDataMemory(instance, dataMemoryProvider.get());
  }

  public static void injectDataMemory(DetailFragment instance, DataMemory dataMemory) {
    // Assigns the field directly, which requires it to be non-private in DetailFragment.
    instance.dataMemory = dataMemory;
  }
}
