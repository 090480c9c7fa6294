/*
 * Fills the dataMemory field of an ExtResultFragment: injectMembers takes one DataMemory from the
 * held provider and hands it to injectDataMemory, which assigns it to the field.
 */
package com.example.birdsong.ui.fragment.result;

import com.example.birdsong.localdatabase.DataMemory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class ExtResultFragment_MembersInjector implements MembersInjector<ExtResultFragment> {
  // Source of the DataMemory, asked once on each injectMembers call.
  private final Provider<DataMemory> dataMemoryProvider;

  public ExtResultFragment_MembersInjector(Provider<DataMemory> dataMemoryProvider) {
    this.dataMemoryProvider = dataMemoryProvider;
  }

  public static MembersInjector<ExtResultFragment> create(Provider<DataMemory> dataMemoryProvider) {
    return new ExtResultFragment_MembersInjector(dataMemoryProvider);
  }

  @Override
  public void injectMembers(ExtResultFragment instance) {
    injectDataMemory(instance, dataMemoryProvider.get());
  }

  // Writes the field directly, so it can also set a DataMemory obtained without a provider.
  public static void injectDataMemory(ExtResultFragment instance, DataMemory dataMemory) {
    instance.dataMemory = dataMemory;
  }
}
