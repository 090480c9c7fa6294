package com.example.birdsong;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Superclass of HiltApplication: holds the app's singleton component, built once, and gives it to
 * the activity and the fragments.
 */
public abstract class Hilt_HiltApplication extends Application {
  /**
   * volatile lets the double-checked lock publish a fully built component to other threads.
   */
  private volatile DaggerHiltApplication_HiltComponents_SingletonC component;

  public final DaggerHiltApplication_HiltComponents_SingletonC generatedComponent() {
    if (component == null) {
      synchronized (this) {
        if (component == null) {
          // The ApplicationContextModule wraps this Application, so the component's Context is the
          // application context.
          component = new DaggerHiltApplication_HiltComponents_SingletonC(new ApplicationContextModule(this));
        }
      }
    }
    return component;
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The component exists before any code of the subclass runs.
    generatedComponent();
    super.onCreate();
  }
}
