/*
 * Injects a ResultFragment's dataMemory field: injectMembers takes one DataMemory from the stored
 * provider on each call and passes it to injectDataMemory, which assigns it.
 */
package com.example.birdsong.ui.fragment.result;

import com.example.birdsong.localdatabase.DataMemory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {
  private final Provider<DataMemory> dataMemoryProvider;

  public ResultFragment_MembersInjector(Provider<DataMemory> dataMemoryProvider) {
    this.dataMemoryProvider = dataMemoryProvider;
  }

  // Static entry point with the same effect as calling the constructor.
  public static MembersInjector<ResultFragment> create(Provider<DataMemory> dataMemoryProvider) {
    return new ResultFragment_MembersInjector(dataMemoryProvider);
  }

  @Override
  public void injectMembers(ResultFragment instance) {
    injectDataMemory(instance, dataMemoryProvider.get());
  }

  // Sets the field directly and can be called without a provider.
  public static void injectDataMemory(ResultFragment instance, DataMemory dataMemory) {
    instance.dataMemory = dataMemory;
  }
}
