/*
 * Creates the single argument-free navigation action from the loading screen to the result screen.
 */
package com.example.birdsong.ui.fragment.loading;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.birdsong.R;

public class LoadingFragmentDirections {
  private LoadingFragmentDirections() {
  }

  public static NavDirections actionLoadingFragmentToResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_loadingFragment_to_resultFragment);
  }
}
