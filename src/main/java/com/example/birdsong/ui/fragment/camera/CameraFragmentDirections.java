/*
 * Builds argument-free navigation requests for the camera screen: each static factory wraps one
 * action id from R in a new ActionOnlyNavDirections.
 */
package com.example.birdsong.ui.fragment.camera;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.birdsong.R;

public class CameraFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private CameraFragmentDirections() {
  }

  public static NavDirections actionCameraFragmentToHintFragment() {
    return new ActionOnlyNavDirections(R.id.action_cameraFragment_to_hintFragment);
  }

  /**
   * Leads from the camera screen to the loading screen, which in turn moves on to the result
   * screen.
   */
  public static NavDirections actionCameraFragmentToLoadingFragment() {
    return new ActionOnlyNavDirections(R.id.action_cameraFragment_to_loadingFragment);
  }
}
