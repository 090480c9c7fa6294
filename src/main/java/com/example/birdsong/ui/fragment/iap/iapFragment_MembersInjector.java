/*
 * Gives an iapFragment its dataMemory with Dagger: the injector keeps a Provider, and on each
 * injectMembers call it takes one DataMemory from it and stores it through injectDataMemory.
 */
package com.example.birdsong.ui.fragment.iap;

import com.example.birdsong.localdatabase.DataMemory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class iapFragment_MembersInjector implements MembersInjector<iapFragment> {
  private final Provider<DataMemory> dataMemoryProvider;

  public iapFragment_MembersInjector(Provider<DataMemory> dataMemoryProvider) {
    this.dataMemoryProvider = dataMemoryProvider;
  }

  public static MembersInjector<iapFragment> create(Provider<DataMemory> dataMemoryProvider) {
    return new iapFragment_MembersInjector(dataMemoryProvider);
  }

  @Override
  public void injectMembers(iapFragment instance) {
    // Each call fetches anew from the Provider, so sharing depends on its scope.
    injectDataMemory(instance, dataMemoryProvider.get());
  }

  public static void injectDataMemory(iapFragment instance, DataMemory dataMemory) {
    // A direct assignment, which needs the field to be visible within this package.
    instance.dataMemory = dataMemory;
  }
}
