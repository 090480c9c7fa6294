/*
 * Supplies the navigation actions that leave the collection screen, for the detail, camera, iap
 * and second iap screens. Each call returns a new ActionOnlyNavDirections that holds one R action
 * id and carries no arguments.
 */
package com.example.birdsong.ui.fragment.collection;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.birdsong.R;

public class CollectionFragmentDirections {
  /**
   * Private constructor; only the static factories are meant to be used.
   */
  private CollectionFragmentDirections() {
  }

  /**
   * No item data travels with this action, so the detail screen must get what it shows some other
   * way.
   */
  public static NavDirections actionCollectionFragmentToDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_collectionFragment_to_detailFragment);
  }

  public static NavDirections actionCollectionFragmentToCameraFragment() {
    return new ActionOnlyNavDirections(R.id.action_collectionFragment_to_cameraFragment);
  }

  public static NavDirections actionCollectionFragmentToIapFragment() {
    return new ActionOnlyNavDirections(R.id.action_collectionFragment_to_iapFragment);
  }

  /**
   * Uses its own action id, separate from the plain iap action, so each of the two iap screens can
   * be reached on its own.
   */
  public static NavDirections actionCollectionFragmentToSecondIapFragment() {
    return new ActionOnlyNavDirections(R.id.action_collectionFragment_to_secondIapFragment);
  }
}
