/*
 * Provides a DataMemory to Dagger through the no-argument DatabaseModule.provideDataMemory, so the
 * module is the factory's only state.
 */
package com.example.birdsong.localdatabase.di;

import com.example.birdsong.localdatabase.DataMemory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideDataMemoryFactory implements Factory<DataMemory> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideDataMemoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public DataMemory get() {
    // Calls the module on each get(); this class never stores the DataMemory it returns.
    return provideDataMemory(module);
  }

  public static DatabaseModule_ProvideDataMemoryFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideDataMemoryFactory(module);
  }

  public static DataMemory provideDataMemory(DatabaseModule instance) {
    // A null from the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDataMemory());
  }
}
