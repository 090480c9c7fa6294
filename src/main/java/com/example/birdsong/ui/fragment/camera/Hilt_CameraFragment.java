/*
 * Gives the singleton component this fragment as a CameraFragment through injectCameraFragment; an
 * instance of any other type makes the cast throw.
 */
package com.example.birdsong.ui.fragment.camera;

import com.example.birdsong.DaggerHiltApplication_HiltComponents_SingletonC;
import com.example.birdsong.HiltFragment;

/**
 * Superclass of CameraFragment: the component injects its fields.
 */
public abstract class Hilt_CameraFragment extends HiltFragment {
  @Override
  protected void inject(DaggerHiltApplication_HiltComponents_SingletonC component) {
    component.injectCameraFragment((CameraFragment) this);
  }
}
