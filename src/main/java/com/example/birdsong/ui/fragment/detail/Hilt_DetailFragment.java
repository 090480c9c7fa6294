/*
 * Passes this fragment, cast to DetailFragment, to the singleton component's injectDetailFragment;
 * the cast throws for an instance that is not a DetailFragment.
 */
package com.example.birdsong.ui.fragment.detail;

import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.HiltFragment;

/**
 * Superclass of DetailFragment: the component injects its fields.
 */
public abstract class Hilt_DetailFragment extends HiltFragment {
  @Override
  protected void inject(DaggerHiltApplication_HiltComponents_SingletonC component) {
    component.injectDetailFragment((DetailFragment) this);
  }
}
