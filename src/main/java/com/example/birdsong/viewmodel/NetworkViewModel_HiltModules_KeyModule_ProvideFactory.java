/*
 * Exposes KeyModule's NetworkViewModel key string as a Factory: get and provide both return it
 * after a non-null check, and create returns one shared instance.
 */
package com.example.birdsong.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class NetworkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NetworkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returned null.
    return Preconditions.checkNotNullFromProvides(NetworkViewModel_HiltModules.KeyModule.provide());
  }

  // The instance is built only when create first touches this holder, with class initialization
  // keeping that thread-safe.
  private static final class InstanceHolder {
    private static final NetworkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
