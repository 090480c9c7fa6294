/*
 * Binds the camera_result_fragment layout, exposing its ConstraintLayout root plus a back button,
 * a CardView, a LinearLayout and two TextViews. inflate produces the hierarchy and forwards it to
 * bind, which checks the five ids in order. bind builds the holder only when none is missing, and
 * otherwise throws a NullPointerException that names the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;

public final class CameraResultFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final LinearLayout demoBar;

  @NonNull
  public final TextView subLabel;

  @NonNull
  public final TextView tvBottom;

  private CameraResultFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull CardView cardImage, @NonNull LinearLayout demoBar,
      @NonNull TextView subLabel, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardImage = cardImage;
    this.demoBar = demoBar;
    this.subLabel = subLabel;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_result_fragment, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraResultFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call with id
    // pointing at the missing view. If demo_bar were absent, id would be R.id.demo_bar.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardImage;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.demo_bar;
      LinearLayout demoBar = ViewBindings.findChildViewById(rootView, id);
      if (demoBar == null) {
        break missingId;
      }

      id = R.id.subLabel;
      TextView subLabel = ViewBindings.findChildViewById(rootView, id);
      if (subLabel == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // Runs only after all five lookups returned non-null views. A root that is not a
      // ConstraintLayout raises ClassCastException.
      return new CameraResultFragmentBinding((ConstraintLayout) rootView, backButton, cardImage,
          demoBar, subLabel, tvBottom);
    }
    // The failing id is turned into its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
