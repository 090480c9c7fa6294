/*
 * Produces the ApiService that NetworkModule.provideRecordApiService builds from a Retrofit
 * instance. get() draws a Retrofit from its provider and then calls the module through the static
 * helper, which throws if the module returns null. create and the static helper let callers work
 * either with a provider or with a Retrofit they already have.
 */
package com.example.birdsong.network.di;

import com.example.birdsong.network.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRecordApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRecordApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Retrofit is resolved first, so any failure while building it surfaces before the module
    // method runs.
    return provideRecordApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideRecordApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRecordApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideRecordApiService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecordApiService(retrofit));
  }
}
