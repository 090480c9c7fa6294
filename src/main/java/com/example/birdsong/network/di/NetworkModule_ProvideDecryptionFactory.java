/*
 * Hands out the AESDecryption built by NetworkModule.provideDecryption(). get() delegates to the
 * static provideDecryption, which calls the module on every request.
 */
package com.example.birdsong.network.di;

import com.example.birdsong.utils.AESDecryption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDecryptionFactory implements Factory<AESDecryption> {
  private final NetworkModule module;

  public NetworkModule_ProvideDecryptionFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AESDecryption get() {
    return provideDecryption(module);
  }

  public static NetworkModule_ProvideDecryptionFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDecryptionFactory(module);
  }

  public static AESDecryption provideDecryption(NetworkModule instance) {
    // A null result from the module raises an exception, so consumers never receive a null
    // AESDecryption through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideDecryption());
  }
}
