/*
 * Exposes the String returned by NetworkModule.BASE_URL() as a Dagger factory, calling the module
 * method again on every get().
 */
package com.example.birdsong.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_BASE_URLFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_BASE_URLFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return BASE_URL(module);
  }

  public static NetworkModule_BASE_URLFactory create(NetworkModule module) {
    return new NetworkModule_BASE_URLFactory(module);
  }

  public static String BASE_URL(NetworkModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null URL fails here instead
    // of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.BASE_URL());
  }
}
