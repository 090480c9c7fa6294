/*
 * Declares the single method through which a CameraFragment instance receives its injected fields.
 */
package com.example.birdsong.ui.fragment.camera;

public interface CameraFragment_GeneratedInjector {
  void injectCameraFragment(CameraFragment cameraFragment);
}
