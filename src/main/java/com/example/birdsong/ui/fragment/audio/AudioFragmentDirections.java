/*
 * Supplies the navigation directions from the audio fragment to the result fragment, carrying only
 * the action id and no arguments.
 */
package com.example.birdsong.ui.fragment.audio;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.birdsong.R;

public class AudioFragmentDirections {
  /**
   * The constructor is private, so the class is used only through its static method.
   */
  private AudioFragmentDirections() {
  }

  public static NavDirections actionAudioFragmentToResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_audioFragment_to_resultFragment);
  }
}
