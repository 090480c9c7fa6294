/*
 * Declares the hook through which a SplashFragment receives its injected members.
 */
package com.example.birdsong.ui.fragment.splash_screen;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
