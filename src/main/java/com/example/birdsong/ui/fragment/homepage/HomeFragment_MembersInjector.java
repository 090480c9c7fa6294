/*
 * Injects two fields into a HomeFragment, a DataMemory and an AdHelper. Both Providers are fixed
 * at construction. Each injectMembers call draws one value from each Provider, dataMemory first
 * and adHelper second, and assigns them through the matching static setter.
 */
package com.example.birdsong.ui.fragment.homepage;

import com.example.birdsong.localdatabase.DataMemory;
import com.example.birdsong.utils.AdHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DataMemory> dataMemoryProvider;

  /**
   * Second dependency, kept beside the DataMemory provider so both are drawn in one injectMembers
   * pass.
   */
  private final Provider<AdHelper> adHelperProvider;

  public HomeFragment_MembersInjector(Provider<DataMemory> dataMemoryProvider,
      Provider<AdHelper> adHelperProvider) {
    this.dataMemoryProvider = dataMemoryProvider;
    this.adHelperProvider = adHelperProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<DataMemory> dataMemoryProvider,
      Provider<AdHelper> adHelperProvider) {
    return new HomeFragment_MembersInjector(dataMemoryProvider, adHelperProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // dataMemory is set before adHelper. If adHelperProvider.get() throws, the fragment is left
    // with dataMemory already set.
    injectDataMemory(instance, dataMemoryProvider.get());
    injectAdHelper(instance, adHelperProvider.get());
  }

  public static void injectDataMemory(HomeFragment instance, DataMemory dataMemory) {
    instance.dataMemory = dataMemory;
  }

  public static void injectAdHelper(HomeFragment instance, AdHelper adHelper) {
    // A plain field write; HomeFragment.adHelper must not be private for this to compile.
    instance.adHelper = adHelper;
  }
}
