/*
 * Declares the method a Dagger component uses to fill an AudioFragment's injected fields.
 */
package com.example.birdsong.ui.fragment.audio;

public interface AudioFragment_GeneratedInjector {
  void injectAudioFragment(AudioFragment audioFragment);
}
