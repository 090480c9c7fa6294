/*
 * Registers DatabaseViewModel with Hilt: BindsModule puts it into a ViewModel map under its class
 * name, and KeyModule adds that same name to a set of strings.
 */
package com.example.birdsong.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DatabaseViewModel_HiltModules {
  private DatabaseViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string that KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.example.birdsong.viewmodel.DatabaseViewModel")
    public abstract ViewModel binds(DatabaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.example.birdsong.viewmodel.DatabaseViewModel";
    }
  }
}
