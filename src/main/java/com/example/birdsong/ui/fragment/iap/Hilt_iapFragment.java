/*
 * Casts this fragment to iapFragment and gives it to the component's injectiapFragment method; an
 * instance that is not an iapFragment makes the cast throw.
 */
package com.example.birdsong.ui.fragment.iap;

import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.HiltFragment;

/**
 * Superclass of iapFragment: the component injects its fields.
 */
public abstract class Hilt_iapFragment extends HiltFragment {
  @Override
  protected void inject(DaggerHiltApplication_HiltComponents_SingletonC component) {
    component.injectiapFragment((iapFragment) this);
  }
}
