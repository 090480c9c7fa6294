/*
 * Sets the dataMemory field of a CameraFragment with Dagger: create wraps a Provider, and
 * injectMembers pulls one DataMemory from it and passes it to the static injectDataMemory.
 */
package com.example.birdsong.ui.fragment.camera;

import com.example.birdsong.localdatabase.DataMemory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<DataMemory> dataMemoryProvider;

  public CameraFragment_MembersInjector(Provider<DataMemory> dataMemoryProvider) {
    this.dataMemoryProvider = dataMemoryProvider;
  }

  public static MembersInjector<CameraFragment> create(Provider<DataMemory> dataMemoryProvider) {
    return new CameraFragment_MembersInjector(dataMemoryProvider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    // A new get() happens on every injection, so whether fragments share one DataMemory depends on
    // how the Provider is scoped.
    injectDataMemory(instance, dataMemoryProvider.get());
  }

  public static void injectDataMemory(CameraFragment instance, DataMemory dataMemory) {
    // The field is assigned from outside CameraFragment, so it must stay non-private and in this
    // package.
    instance.dataMemory = dataMemory;
  }
}
