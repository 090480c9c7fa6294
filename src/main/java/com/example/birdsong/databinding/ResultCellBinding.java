/*
 * Wraps the inflated result_cell layout so callers reach its seven child views through typed final
 * fields instead of looking each one up. Both inflate overloads end in bind. bind finds every
 * required child under the root and stops at the first ID that is absent; otherwise it builds the
 * object through the private constructor. getRoot returns the LinearLayout that was inflated or
 * passed in, and since every field is final a binding stays tied to that one view tree.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;

public final class ResultCellBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type is LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cardImage;

  @NonNull
  public final CardView cardThumbnail;

  @NonNull
  public final LinearLayout detailCard;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private ResultCellBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cardImage,
      @NonNull CardView cardThumbnail, @NonNull LinearLayout detailCard,
      @NonNull TextView placeholder, @NonNull ImageView thumbnail, @NonNull TextView tvDescription,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardThumbnail = cardThumbnail;
    this.detailCard = detailCard;
    this.placeholder = placeholder;
    this.thumbnail = thumbnail;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; a non-null
    // parent still lets the inflater build layout params for the root. If attachToParent is true
    // the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.result_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the
    // child that was missing, and only the first missing one is reported. For example, if
    // cardImage is found but cardThumbnail is not, the block exits with id equal to
    // R.id.cardThumbnail and the five later lookups never run.
    missingId: {
      id = R.id.cardImage;
      ConstraintLayout cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardThumbnail;
      CardView cardThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (cardThumbnail == null) {
        break missingId;
      }

      id = R.id.detailCard;
      LinearLayout detailCard = ViewBindings.findChildViewById(rootView, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ResultCellBinding((LinearLayout) rootView, cardImage, cardThumbnail, detailCard,
          placeholder, thumbnail, tvDescription, tvName);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
