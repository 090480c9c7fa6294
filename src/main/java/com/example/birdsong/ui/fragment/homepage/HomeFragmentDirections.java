/*
 * Holds the navigation actions that start from the home screen, nine in all. Each factory returns
 * a fresh ActionOnlyNavDirections carrying just its R action id and no arguments. Callers hand the
 * result to a NavController.
 */
package com.example.birdsong.ui.fragment.homepage;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.birdsong.R;

public class HomeFragmentDirections {
  /**
   * Private; the class exists only for its static factories.
   */
  private HomeFragmentDirections() {
  }

  public static NavDirections actionHomeFragmentToOnBoardingFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_onBoardingFragment);
  }

  public static NavDirections actionHomeFragmentToCameraFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_cameraFragment);
  }

  public static NavDirections actionHomeFragmentToCollectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_collectionFragment);
  }

  public static NavDirections actionHomeFragmentToAudioFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_audioFragment);
  }

  public static NavDirections actionHomeFragmentToHintFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_hintFragment);
  }

  /**
   * Leads from home straight to the result screen, a different action id from the one the loading
   * screen uses.
   */
  public static NavDirections actionHomeFragmentToResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_resultFragment);
  }

  public static NavDirections actionHomeFragmentToIapFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_iapFragment);
  }

  public static NavDirections actionHomeFragmentToSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_settingFragment);
  }

  /**
   * Uses an action id distinct from the plain iap action, so the two iap screens are reached
   * independently.
   */
  public static NavDirections actionHomeFragmentToSecondIapFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_secondIapFragment);
  }
}
