/*
 * Supplies the navigation action from the result screen to the extended result screen, holding
 * only the action id and no arguments.
 */
package com.example.birdsong.ui.fragment.result;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.birdsong.R;

public class ResultFragmentDirections {
  private ResultFragmentDirections() {
  }

  public static NavDirections actionResultFragmentToExtResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_resultFragment_to_extResultFragment);
  }
}
