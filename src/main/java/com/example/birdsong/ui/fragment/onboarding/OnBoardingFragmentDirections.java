/*
 * Supplies the navigation action from the onboarding screen to the home screen, carrying only the
 * action id and no arguments.
 */
package com.example.birdsong.ui.fragment.onboarding;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.birdsong.R;

public class OnBoardingFragmentDirections {
  private OnBoardingFragmentDirections() {
  }

  public static NavDirections actionOnBoardingFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_onBoardingFragment_to_homeFragment);
  }
}
