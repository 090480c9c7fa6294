/*
 * Hands this fragment, cast to ExtResultFragment, to the singleton component's
 * injectExtResultFragment; the cast throws for an instance of any other type.
 */
package com.example.birdsong.ui.fragment.result;

import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.HiltFragment;

/**
 * Superclass of ExtResultFragment: the component injects its fields.
 */
public abstract class Hilt_ExtResultFragment extends HiltFragment {
  @Override
  protected void inject(DaggerHiltApplication_HiltComponents_SingletonC component) {
    component.injectExtResultFragment((ExtResultFragment) this);
  }
}
