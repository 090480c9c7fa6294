/*
 * Builds an AdHelper for Dagger by taking a Context from its provider and passing it to
 * DatabaseModule.provideAdHelper.
 */
package com.example.birdsong.localdatabase.di;

import android.content.Context;

import com.example.birdsong.utils.AdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideAdHelperFactory implements Factory<AdHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAdHelperFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdHelper get() {
    // Both the Context lookup and the module call run on every get(), since this class stores no
    // AdHelper of its own.
    return provideAdHelper(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideAdHelperFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAdHelperFactory(module, contextProvider);
  }

  public static AdHelper provideAdHelper(DatabaseModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws instead of letting null be
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAdHelper(context));
  }
}
