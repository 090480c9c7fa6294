/*
 * Wraps the inflated result_fragment layout and exposes its thirteen required child views as typed
 * final fields, with the ConstraintLayout root reached through getRoot. Both inflate overloads
 * hand the new view to bind. bind looks up each child by its resource ID in a fixed order and
 * throws at the first one it cannot find. Only when every lookup succeeds does it build the object
 * through the private constructor.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.example.birdsong.R;
import com.google.android.material.button.MaterialButton;

public final class ResultFragmentBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, typed as ConstraintLayout to
   * match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageSlider backgroundImage;

  @NonNull
  public final TextView birdDescription;

  @NonNull
  public final TextView birdName;

  @NonNull
  public final ImageButton btExtend;

  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final LinearLayout funcButton;

  @NonNull
  public final MaterialButton moreResult;

  /**
   * Declared as plain View, so whatever view class carries this ID in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final MaterialButton saveResult;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separate;

  @NonNull
  public final ConstraintLayout title;

  private ResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageSlider backgroundImage,
      @NonNull TextView birdDescription, @NonNull TextView birdName,
      @NonNull ImageButton btExtend, @NonNull CardView cardInfo,
      @NonNull LinearLayout funcButton, @NonNull MaterialButton moreResult,
      @NonNull View placeholderView, @NonNull MaterialButton saveResult,
      @NonNull NestedScrollView scrollView, @NonNull View separate,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.birdDescription = birdDescription;
    this.birdName = birdName;
    this.btExtend = btExtend;
    this.cardInfo = cardInfo;
    this.funcButton = funcButton;
    this.moreResult = moreResult;
    this.placeholderView = placeholderView;
    this.saveResult = saveResult;
    this.scrollView = scrollView;
    this.separate = separate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the view is inflated standalone and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added to parent
    // afterwards, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Field names differ from some IDs, such as back_button giving backButton, background_image
    // giving backgroundImage and scroll_view giving scrollView, so a layout edit must keep the IDs
    // used here. The lookup result is assigned to a typed local, so a view that exists with the
    // right ID but a different class fails with ClassCastException rather than reaching the
    // missing-ID path. For example, if moreResult is absent the loop-free chain breaks with id
    // equal to R.id.moreResult after seven successful lookups.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageSlider backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.birdDescription;
      TextView birdDescription = ViewBindings.findChildViewById(rootView, id);
      if (birdDescription == null) {
        break missingId;
      }

      id = R.id.birdName;
      TextView birdName = ViewBindings.findChildViewById(rootView, id);
      if (birdName == null) {
        break missingId;
      }

      id = R.id.btExtend;
      ImageButton btExtend = ViewBindings.findChildViewById(rootView, id);
      if (btExtend == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      CardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.funcButton;
      LinearLayout funcButton = ViewBindings.findChildViewById(rootView, id);
      if (funcButton == null) {
        break missingId;
      }

      id = R.id.moreResult;
      MaterialButton moreResult = ViewBindings.findChildViewById(rootView, id);
      if (moreResult == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.saveResult;
      MaterialButton saveResult = ViewBindings.findChildViewById(rootView, id);
      if (saveResult == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separate;
      View separate = ViewBindings.findChildViewById(rootView, id);
      if (separate == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root class throws ClassCastException
      // here.
      return new ResultFragmentBinding((ConstraintLayout) rootView, backButton, backgroundImage,
          birdDescription, birdName, btExtend, cardInfo, funcButton, moreResult, placeholderView,
          saveResult, scrollView, separate, title);
    }
    // Runs only after a break; getResourceName maps the numeric ID back to its resource name so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
