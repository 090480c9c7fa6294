/*
 * Gives Dagger the Retrofit built by NetworkModule.provideRecordRetrofit(). That module method
 * takes no injected arguments, so each get() depends only on the module instance stored here.
 */
package com.example.birdsong.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRecordRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  public NetworkModule_ProvideRecordRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRecordRetrofit(module);
  }

  public static NetworkModule_ProvideRecordRetrofitFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRecordRetrofitFactory(module);
  }

  public static Retrofit provideRecordRetrofit(NetworkModule instance) {
    // A null Retrofit from the module causes an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideRecordRetrofit());
  }
}
