/*
 * Binds the page2_fragment tree to two ImageViews and a TextView. inflate builds the tree and
 * calls bind. bind checks the three ids in order and either returns a binding whose fields are all
 * non-null or throws naming the first id it could not find.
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

public final class Page2FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomColor;

  @NonNull
  public final ImageView gradientLayer;

  @NonNull
  public final TextView titlePlaceholder;

  private Page2FragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomColor,
      @NonNull ImageView gradientLayer, @NonNull TextView titlePlaceholder) {
    this.rootView = rootView;
    this.bottomColor = bottomColor;
    this.gradientLayer = gradientLayer;
    this.titlePlaceholder = titlePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Page2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Page2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attachment happens afterwards
    // through addView, and only when requested.
    View root = inflater.inflate(R.layout.page2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Page2FragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Same lookup order as Page1FragmentBinding minus sound_wave: bottom_color, then
    // gradient_layer, then title_placeholder.
    missingId: {
      id = R.id.bottom_color;
      ImageView bottomColor = ViewBindings.findChildViewById(rootView, id);
      if (bottomColor == null) {
        break missingId;
      }

      id = R.id.gradient_layer;
      // A gradient_layer view that is not an ImageView fails this cast with ClassCastException
      // rather than being reported as missing.
      ImageView gradientLayer = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayer == null) {
        break missingId;
      }

      id = R.id.title_placeholder;
      TextView titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      // The root is cast after the third lookup succeeds, so a layout whose top element is not a
      // ConstraintLayout fails only here.
      return new Page2FragmentBinding((ConstraintLayout) rootView, bottomColor, gradientLayer,
          titlePlaceholder);
    }
    // Only the break path reaches this line. id then holds the last value assigned before the
    // failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
