/*
 * Offers the two navigation actions out of the splash screen, one to onboarding and one to home;
 * each call returns a new directions object holding only its action id.
 */
package com.example.birdsong.ui.fragment.splash_screen;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.birdsong.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  public static NavDirections actionSplashFragmentToOnBoardingFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_onBoardingFragment);
  }

  public static NavDirections actionSplashFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment);
  }
}
