/*
 * Inflates or wraps the detail_fragment layout and keeps typed references to six of its children
 * alongside the root ConstraintLayout. inflate builds the view tree and passes its root to bind,
 * and bind can also be called on a view that was already inflated. bind looks up each child by id
 * in a fixed order and builds an instance only when all six are present. As a result every field
 * of an instance is non-null and never changes afterwards.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.example.birdsong.R;

public final class DetailFragmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the view given to bind itself, not a child found
   * by id.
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

  private DetailFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ImageSlider backgroundImage, @NonNull TextView birdDescription,
      @NonNull TextView birdName, @NonNull ImageButton btExtend, @NonNull CardView cardInfo) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.birdDescription = birdDescription;
    this.birdName = birdName;
    this.btExtend = btExtend;
    this.cardInfo = cardInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root instead of the parent, which is
    // what bind expects. Attaching is then done by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the absent view's id, so the
    // first absent view in this order is the one reported.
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

      return new DetailFragmentBinding((ConstraintLayout) rootView, backButton, backgroundImage,
          birdDescription, birdName, btExtend, cardInfo);
    }
    // Example: with only birdName absent, id is R.id.birdName and the message ends with
    // com.example.birdsong:id/birdName, the package:type/entry form that getResourceName gives.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
