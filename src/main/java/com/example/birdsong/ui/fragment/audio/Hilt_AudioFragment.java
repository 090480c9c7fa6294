/*
 * Hands this fragment, cast to AudioFragment, to the singleton component's injectAudioFragment;
 * the cast fails for any instance that is not an AudioFragment.
 */
package com.example.birdsong.ui.fragment.audio;

import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.HiltFragment;

/**
 * Superclass of AudioFragment: the component injects its fields.
 */
public abstract class Hilt_AudioFragment extends HiltFragment {
  @Override
  protected void inject(DaggerHiltApplication_HiltComponents_SingletonC component) {
    component.injectAudioFragment((AudioFragment) this);
  }
}
