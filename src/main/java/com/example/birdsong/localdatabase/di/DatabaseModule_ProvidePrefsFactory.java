/*
 * Builds a Prefs object for Dagger by taking a Context from its provider and passing it to
 * DatabaseModule.providePrefs. The get(), create and static providePrefs methods all lead to that
 * one module method.
 */
package com.example.birdsong.localdatabase.di;

import android.content.Context;

import com.example.birdsong.utils.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidePrefsFactory implements Factory<Prefs> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidePrefsFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefs get() {
    // The Context is fetched first and the module runs after it, and both happen again on every
    // call.
    return providePrefs(module, contextProvider.get());
  }

  public static DatabaseModule_ProvidePrefsFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidePrefsFactory(module, contextProvider);
  }

  public static Prefs providePrefs(DatabaseModule instance, Context context) {
    // A null from providePrefs fails fast with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providePrefs(context));
  }
}
