/*
 * Sets AudioFragment's dataMemory field: injectMembers pulls a DataMemory from the provider and
 * assigns it through the static injectDataMemory, which writes the field directly.
 */
package com.example.birdsong.ui.fragment.audio;

import com.example.birdsong.localdatabase.DataMemory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioFragment_MembersInjector implements MembersInjector<AudioFragment> {
  private final Provider<DataMemory> dataMemoryProvider;

  public AudioFragment_MembersInjector(Provider<DataMemory> dataMemoryProvider) {
    this.dataMemoryProvider = dataMemoryProvider;
  }

  public static MembersInjector<AudioFragment> create(Provider<DataMemory> dataMemoryProvider) {
    return new AudioFragment_MembersInjector(dataMemoryProvider);
  }

  @Override
  public void injectMembers(AudioFragment instance) {
    injectDataMemory(instance, dataMemoryProvider.get());
  }

  /**
   * Code that already holds a DataMemory can call this on its own; it overwrites any value the
   * field held before.
   */
  public static void injectDataMemory(AudioFragment instance, DataMemory dataMemory) {
    instance.dataMemory = dataMemory;
  }
}
