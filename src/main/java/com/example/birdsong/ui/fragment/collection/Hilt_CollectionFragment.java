/*
 * Casts this fragment to CollectionFragment and passes it to injectCollectionFragment on the
 * singleton component; a ClassCastException follows for any other runtime type.
 */
package com.example.birdsong.ui.fragment.collection;

import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.HiltFragment;

/**
 * Superclass of CollectionFragment: the component injects its fields.
 */
public abstract class Hilt_CollectionFragment extends HiltFragment {
  @Override
  protected void inject(DaggerHiltApplication_HiltComponents_SingletonC component) {
    component.injectCollectionFragment((CollectionFragment) this);
  }
}
