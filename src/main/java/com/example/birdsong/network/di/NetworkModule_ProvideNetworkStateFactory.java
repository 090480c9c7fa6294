/*
 * Turns NetworkModule.provideNetworkState(Context) into a Dagger factory. get() takes a Context
 * from its provider and passes it, with the stored module, to the static helper, which calls the
 * module and rejects a null result. A caller that already holds a Context can use the static form
 * and skip the provider.
 */
package com.example.birdsong.network.di;

import android.content.Context;

import com.example.birdsong.utils.networkstate.NetworkState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkStateFactory implements Factory<NetworkState> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideNetworkStateFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkState get() {
    // The Context is fetched on every get(), so each NetworkState is built from whatever the
    // provider returns at that moment.
    return provideNetworkState(module, contextProvider.get());
  }

  public static NetworkModule_ProvideNetworkStateFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNetworkStateFactory(module, contextProvider);
  }

  public static NetworkState provideNetworkState(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkState(context));
  }
}
