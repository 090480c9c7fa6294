/*
 * Exposes the String from NetworkModule.Record_BASE_URL() as a Dagger factory, as a second URL
 * provider beside the BASE_URL one, calling the module method again on each get().
 */
package com.example.birdsong.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_Record_BASE_URLFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_Record_BASE_URLFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Record_BASE_URL(module);
  }

  public static NetworkModule_Record_BASE_URLFactory create(NetworkModule module) {
    return new NetworkModule_Record_BASE_URLFactory(module);
  }

  public static String Record_BASE_URL(NetworkModule instance) {
    // A null from the module method triggers an exception rather than a null return.
    return Preconditions.checkNotNullFromProvides(instance.Record_BASE_URL());
  }
}
