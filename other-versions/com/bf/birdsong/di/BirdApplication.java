/*
 * Application that builds its component provider in the constructor, returns that provider's
 * component from a(), and on the first onCreate fetches the component as BirdEntryPoint before the
 * platform onCreate runs.
 */
package com.bf.birdsong.di;

import factory.ComponentFactory;

import injection.BirdEntryPoint;

import android.app.Application;

import l3.f_2;

import n3.b_2;

public final class BirdApplication extends Application
  implements b_2 {
  public final f_2 componentProvider;

  public boolean initialized;

  public BirdApplication() {
    initialized = false;
    componentProvider = new f_2(
        new ComponentFactory(this, 20));
  }

  @Override
  public final Object a() {
    return componentProvider.a();
  }

  @Override
  public final void onCreate() {
    // The flag limits the component fetch to the first onCreate call on this instance.
    if (!initialized) {
      initialized = true;

      // Creates the component once before the application starts
      ((BirdEntryPoint)componentProvider.a()).getClass();
    }

    super.onCreate();
  }
}
