/*
 * Binds the page1_fragment tree to four typed fields: three ImageViews and a TextView. inflate
 * produces the views and hands the root to bind. bind resolves each child by id in field order and
 * builds the binding only when all four exist. On the first id it cannot find, it throws with that
 * id's resource name instead.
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

public final class Page1FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomColor;

  /**
   * Must be an ImageView here, while IapFragmentBinding accepts any View for the same
   * gradient_layer id. The cast to the field type is what enforces this.
   */
  @NonNull
  public final ImageView gradientLayer;

  @NonNull
  public final ImageView soundWave;

  @NonNull
  public final TextView titlePlaceholder;

  private Page1FragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomColor,
      @NonNull ImageView gradientLayer, @NonNull ImageView soundWave,
      @NonNull TextView titlePlaceholder) {
    this.rootView = rootView;
    this.bottomColor = bottomColor;
    this.gradientLayer = gradientLayer;
    this.soundWave = soundWave;
    this.titlePlaceholder = titlePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Page1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Page1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed unless attachToParent is true, since the root is then added to
    // parent directly.
    View root = inflater.inflate(R.layout.page1_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Page1FragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before every search, so leaving the block through any break keeps the
    // failing id for the message.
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

      id = R.id.sound_wave;
      // Checked third, so it is named only when bottom_color and gradient_layer were both found.
      ImageView soundWave = ViewBindings.findChildViewById(rootView, id);
      if (soundWave == null) {
        break missingId;
      }

      id = R.id.title_placeholder;
      TextView titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      // Reached only once all four lookups are non-null. The root cast then requires a
      // ConstraintLayout.
      return new Page1FragmentBinding((ConstraintLayout) rootView, bottomColor, gradientLayer,
          soundWave, titlePlaceholder);
    }
    // Converts the saved id to its full resource name, so the exception text shows the id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
