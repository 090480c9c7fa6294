/*
 * Passes this fragment, cast to LoadingFragment, to the singleton component's
 * injectLoadingFragment; a ClassCastException is thrown if the instance is some other type.
 */
package com.example.birdsong.ui.fragment.loading;

import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.HiltFragment;

/**
 * Superclass of LoadingFragment: the component injects its fields.
 */
public abstract class Hilt_LoadingFragment extends HiltFragment {
  @Override
  protected void inject(DaggerHiltApplication_HiltComponents_SingletonC component) {
    component.injectLoadingFragment((LoadingFragment) this);
  }
}
