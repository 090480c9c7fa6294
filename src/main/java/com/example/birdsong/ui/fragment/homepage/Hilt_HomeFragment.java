/*
 * Hands this fragment as a HomeFragment to injectHomeFragment on the singleton component; the cast
 * fails for any instance of another type.
 */
package com.example.birdsong.ui.fragment.homepage;

import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.HiltFragment;

/**
 * Superclass of HomeFragment: the component injects its fields.
 */
public abstract class Hilt_HomeFragment extends HiltFragment {
  @Override
  protected void inject(DaggerHiltApplication_HiltComponents_SingletonC component) {
    component.injectHomeFragment((HomeFragment) this);
  }
}
