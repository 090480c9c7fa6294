/*
 * Passes this fragment as a ResultFragment to injectResultFragment on the singleton component; an
 * instance of another type makes the cast fail.
 */
package com.example.birdsong.ui.fragment.result;

import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.HiltFragment;

/**
 * Superclass of ResultFragment: the component injects its fields.
 */
public abstract class Hilt_ResultFragment extends HiltFragment {
  @Override
  protected void inject(DaggerHiltApplication_HiltComponents_SingletonC component) {
    component.injectResultFragment((ResultFragment) this);
  }
}
