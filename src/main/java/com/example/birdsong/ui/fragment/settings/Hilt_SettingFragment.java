/*
 * Casts this fragment to SettingFragment and passes it to the singleton component's
 * injectSettingFragment; a ClassCastException follows for any other runtime type.
 */
package com.example.birdsong.ui.fragment.settings;

import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.HiltFragment;

/**
 * Superclass of SettingFragment: the component injects its fields.
 */
public abstract class Hilt_SettingFragment extends HiltFragment {
  @Override
  protected void inject(DaggerHiltApplication_HiltComponents_SingletonC component) {
    component.injectSettingFragment((SettingFragment) this);
  }
}
