/*
 * Injects a DataMemory and an AdHelper into a LoadingFragment. create and the constructor only
 * store the two Providers. The values are fetched in injectMembers, one from each Provider per
 * call, dataMemory first, and are then written through the two static setters.
 */
package com.example.birdsong.ui.fragment.loading;

import com.example.birdsong.localdatabase.DataMemory;
import com.example.birdsong.utils.AdHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingFragment_MembersInjector implements MembersInjector<LoadingFragment> {
  private final Provider<DataMemory> dataMemoryProvider;

  /**
   * Held alongside the DataMemory provider and read only during injectMembers.
   */
  private final Provider<AdHelper> adHelperProvider;

  public LoadingFragment_MembersInjector(Provider<DataMemory> dataMemoryProvider,
      Provider<AdHelper> adHelperProvider) {
    this.dataMemoryProvider = dataMemoryProvider;
    this.adHelperProvider = adHelperProvider;
  }

  public static MembersInjector<LoadingFragment> create(Provider<DataMemory> dataMemoryProvider,
      Provider<AdHelper> adHelperProvider) {
    return new LoadingFragment_MembersInjector(dataMemoryProvider, adHelperProvider);
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    // The order is fixed: dataMemory is assigned before AdHelper is requested, so a failure in
    // adHelperProvider leaves only dataMemory set.
    injectDataMemory(instance, dataMemoryProvider.get());
    injectAdHelper(instance, adHelperProvider.get());
  }

  public static void injectDataMemory(LoadingFragment instance, DataMemory dataMemory) {
    instance.dataMemory = dataMemory;
  }

  public static void injectAdHelper(LoadingFragment instance, AdHelper adHelper) {
    // Writes the field directly, so LoadingFragment.adHelper has to be non-private.
    instance.adHelper = adHelper;
  }
}
