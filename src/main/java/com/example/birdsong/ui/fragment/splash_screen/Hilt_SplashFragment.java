package com.example.birdsong.ui.fragment.splash_screen;

import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.HiltFragment;

/**
 * Superclass of SplashFragment: the component injects its fields.
 */
public abstract class Hilt_SplashFragment extends HiltFragment {
  @Override
  protected void inject(DaggerHiltApplication_HiltComponents_SingletonC component) {
    component.injectSplashFragment((SplashFragment) this);
  }
}
