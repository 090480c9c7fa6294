/*
 * Binds the page3_fragment tree to four ImageViews and a TextView. inflate creates the views,
 * optionally adds them to a parent, and calls bind. bind searches the five ids in order under the
 * root and constructs the binding only if all are found, so every field is non-null. Otherwise it
 * throws with the resource name of the first id that is missing.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;

public final class Page3FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomColor;

  @NonNull
  public final ImageView gradientLayer;

  @NonNull
  public final ImageView scanBar;

  @NonNull
  public final ImageView scanImageView;

  @NonNull
  public final TextView titlePlaceholder;

  private Page3FragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomColor,
      @NonNull ImageView gradientLayer, @NonNull ImageView scanBar,
      @NonNull ImageView scanImageView, @NonNull TextView titlePlaceholder) {
    this.rootView = rootView;
    this.bottomColor = bottomColor;
    this.gradientLayer = gradientLayer;
    this.scanBar = scanBar;
    this.scanImageView = scanImageView;
    this.titlePlaceholder = titlePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Page3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Page3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that parent's layout params.
    // addView below performs the attach and needs parent to be non-null.
    View root = inflater.inflate(R.layout.page3_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Page3FragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go bottom_color, gradient_layer, scan_bar, scan_imageView, then title_placeholder.
    // If scan_bar and title_placeholder are both missing, the message names scan_bar.
    missingId: {
      id = R.id.bottom_color;
      ImageView bottomColor = ViewBindings.findChildViewById(rootView, id);
      if (bottomColor == null) {
        break missingId;
      }

      id = R.id.gradient_layer;
      ImageView gradientLayer = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayer == null) {
        break missingId;
      }

      id = R.id.scan_bar;
      ImageView scanBar = ViewBindings.findChildViewById(rootView, id);
      if (scanBar == null) {
        break missingId;
      }

      id = R.id.scan_imageView;
      // The id keeps its mixed-case name scan_imageView, so the exception text for this view shows
      // it that way.
      ImageView scanImageView = ViewBindings.findChildViewById(rootView, id);
      if (scanImageView == null) {
        break missingId;
      }

      id = R.id.title_placeholder;
      TextView titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      // All five children were found before this line. A root that is not a ConstraintLayout still
      // throws ClassCastException here.
      return new Page3FragmentBinding((ConstraintLayout) rootView, bottomColor, gradientLayer,
          scanBar, scanImageView, titlePlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name. Because it is unchecked, the
    // exception reaches whichever caller invoked inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
