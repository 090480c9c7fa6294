/*
 * Creates NetworkRepository objects for Dagger from three dependencies: an ApiHelper, a
 * NetworkState and a DNAESHelper. get() resolves each one from its provider in that order and
 * hands them to newInstance, which calls the constructor. create packages the three providers into
 * a factory. NetworkModule has factories for both a DNAESHelper and a NetworkState of these types.
 */
package com.example.birdsong.network.repository;

import com.example.birdsong.network.api.ApiHelper;
import com.example.birdsong.utils.DNAESHelper;
import com.example.birdsong.utils.networkstate.NetworkState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkRepository_Factory implements Factory<NetworkRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<NetworkState> networkStateProvider;

  /**
   * Despite its name, it supplies the DNAESHelper that the repository receives as its third
   * constructor argument.
   */
  private final Provider<DNAESHelper> decryptionProvider;

  public NetworkRepository_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<NetworkState> networkStateProvider, Provider<DNAESHelper> decryptionProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.networkStateProvider = networkStateProvider;
    this.decryptionProvider = decryptionProvider;
  }

  @Override
  public NetworkRepository get() {
    // The providers are called left to right, so if the ApiHelper provider throws, the other two
    // are never asked.
    return newInstance(apiHelperProvider.get(), networkStateProvider.get(), decryptionProvider.get());
  }

  public static NetworkRepository_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<NetworkState> networkStateProvider, Provider<DNAESHelper> decryptionProvider) {
    return new NetworkRepository_Factory(apiHelperProvider, networkStateProvider, decryptionProvider);
  }

  public static NetworkRepository newInstance(ApiHelper apiHelper, NetworkState networkState,
      DNAESHelper decryption) {
    return new NetworkRepository(apiHelper, networkState, decryption);
  }
}
