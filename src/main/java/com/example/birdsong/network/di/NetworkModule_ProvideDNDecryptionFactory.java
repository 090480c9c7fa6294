/*
 * Hands out the DNAESHelper built by NetworkModule.provideDNDecryption(), calling that module
 * method on each get() against the module captured at construction.
 */
package com.example.birdsong.network.di;

import com.example.birdsong.utils.DNAESHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideDNDecryptionFactory implements Factory<DNAESHelper> {
  private final NetworkModule module;

  public NetworkModule_ProvideDNDecryptionFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public DNAESHelper get() {
    return provideDNDecryption(module);
  }

  public static NetworkModule_ProvideDNDecryptionFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDNDecryptionFactory(module);
  }

  public static DNAESHelper provideDNDecryption(NetworkModule instance) {
    // A null from the module method makes this precondition check throw, rather than passing a
    // null helper on to consumers such as NetworkRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideDNDecryption());
  }
}
