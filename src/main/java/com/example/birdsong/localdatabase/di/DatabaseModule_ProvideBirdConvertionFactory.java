/*
 * Hands Dagger a BirdConvertion by calling DatabaseModule.provideBirdConvertion, which takes no
 * dependencies, so the module is the factory's only state.
 */
package com.example.birdsong.localdatabase.di;

import com.example.birdsong.localdatabase.convertion.BirdConvertion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideBirdConvertionFactory implements Factory<BirdConvertion> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideBirdConvertionFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public BirdConvertion get() {
    // No instance is kept here, so every get() calls the module method again.
    return provideBirdConvertion(module);
  }

  public static DatabaseModule_ProvideBirdConvertionFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideBirdConvertionFactory(module);
  }

  public static BirdConvertion provideBirdConvertion(DatabaseModule instance) {
    // Throws if the module returns null rather than letting a null reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideBirdConvertion());
  }
}
