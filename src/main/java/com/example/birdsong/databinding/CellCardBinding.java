/*
 * Holds the views of the cell_card layout. Its root is a LinearLayout rather than a
 * ConstraintLayout, so getRoot returns LinearLayout and bind casts to it. The seven children
 * include a delete button, a thumbnail ImageView, a CardView and name and description TextViews.
 * inflate creates the hierarchy and calls bind, which resolves the ids in order and constructs the
 * holder only if all are present; otherwise it throws a NullPointerException with the first
 * missing id.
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

public final class CellCardBinding implements ViewBinding {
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
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only references it has
   * verified.
   */
  private CellCardBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btDelete,
      @NonNull ConstraintLayout cardImage, @NonNull CardView cardThumbnail,
      @NonNull LinearLayout detailCard, @NonNull ImageView thumbnail,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.cardImage = cardImage;
    this.cardThumbnail = cardThumbnail;
    this.detailCard = detailCard;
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
  public static CellCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the inflated root's layout params here; the row joins the
    // parent solely through the addView branch.
    View root = inflater.inflate(R.layout.cell_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup exits the block with id left on that view. For example, a layout lacking
    // thumbnail yields id equal to R.id.thumbnail, and the tvDescription and tvName lookups are
    // skipped entirely.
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

      // Cast to LinearLayout; a different root type throws ClassCastException.
      return new CellCardBinding((LinearLayout) rootView, btDelete, cardImage, cardThumbnail,
          detailCard, thumbnail, tvDescription, tvName);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
