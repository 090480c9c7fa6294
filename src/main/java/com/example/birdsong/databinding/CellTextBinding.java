/*
 * Binds the cell_text layout, a LinearLayout root with eight children: a delete button, two
 * container views, a CardView, a thumbnail ImageView, a placeholder TextView and name and
 * description TextViews. inflate builds the hierarchy and defers to bind. bind checks the ids in a
 * fixed order and requires every one to resolve before it constructs the holder. Otherwise it
 * throws a NullPointerException naming the first unresolved id.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class CellTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btDelete;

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

  private CellTextBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btDelete,
      @NonNull ConstraintLayout cardImage, @NonNull CardView cardThumbnail,
      @NonNull LinearLayout detailCard, @NonNull TextView placeholder,
      @NonNull ImageView thumbnail, @NonNull TextView tvDescription, @NonNull TextView tvName) {
    // Stores the references as given; only bind, inside this class, can call this private
    // constructor.
    this.rootView = rootView;
    this.btDelete = btDelete;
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
  public static CellTextBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching leaves the returned root unattached until
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error message: the first null among btDelete, cardImage,
    // cardThumbnail, detailCard, placeholder, thumbnail, tvDescription and tvName stops the scan
    // with id set to that view's id.
    missingId: {
      id = R.id.btDelete;
      ImageButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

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

      // placeholder is required like every other field; a cell_text layout without it makes bind
      // throw with R.id.placeholder in id.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new CellTextBinding((LinearLayout) rootView, btDelete, cardImage, cardThumbnail,
          detailCard, placeholder, thumbnail, tvDescription, tvName);
    }
    // getResourceName yields the full name of the missing id, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
