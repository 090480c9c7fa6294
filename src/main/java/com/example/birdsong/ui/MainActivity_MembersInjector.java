/*
 * Fills MainActivity's prefs and dataMemory fields. injectMembers fetches a Prefs and a DataMemory
 * from their providers and writes each through a static setter that assigns the field directly.
 * The fields therefore cannot be private, and injection has to run before the activity reads them.
 */
package com.example.birdsong.ui;

import com.example.birdsong.localdatabase.DataMemory;
import com.example.birdsong.utils.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<DataMemory> dataMemoryProvider;

  public MainActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<DataMemory> dataMemoryProvider) {
    this.prefsProvider = prefsProvider;
    this.dataMemoryProvider = dataMemoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Prefs> prefsProvider,
      Provider<DataMemory> dataMemoryProvider) {
    return new MainActivity_MembersInjector(prefsProvider, dataMemoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Prefs is set before DataMemory, and each get() may return a new or a shared object depending
    // on the provider's scope.
    injectPrefs(instance, prefsProvider.get());
    injectDataMemory(instance, dataMemoryProvider.get());
  }

  public static void injectPrefs(MainActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectDataMemory(MainActivity instance, DataMemory dataMemory) {
    instance.dataMemory = dataMemory;
  }
}
