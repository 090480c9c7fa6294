/*
 * Supplies ApiHelperImpl objects to Dagger by fetching two ApiService values from separate
 * providers on each get() and passing them to the constructor through newInstance.
 */
package com.example.birdsong.network.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHelperImpl_Factory implements Factory<ApiHelperImpl> {
  private final Provider<ApiService> imageServiceProvider;

  private final Provider<ApiService> audioServiceProvider;

  public ApiHelperImpl_Factory(Provider<ApiService> imageServiceProvider,
      Provider<ApiService> audioServiceProvider) {
    this.imageServiceProvider = imageServiceProvider;
    this.audioServiceProvider = audioServiceProvider;
  }

  @Override
  public ApiHelperImpl get() {
    // The image value goes first and the audio value second, matching the constructor's
    // parameters; both have the ApiService type, so swapping them would still compile.
    return newInstance(imageServiceProvider.get(), audioServiceProvider.get());
  }

  public static ApiHelperImpl_Factory create(Provider<ApiService> imageServiceProvider,
      Provider<ApiService> audioServiceProvider) {
    return new ApiHelperImpl_Factory(imageServiceProvider, audioServiceProvider);
  }

  public static ApiHelperImpl newInstance(ApiService imageService, ApiService audioService) {
    return new ApiHelperImpl(imageService, audioService);
  }
}
