/*
 * Binds the collection_fraggment layout: a ConstraintLayout root, a back button, the btToCamera
 * TextView, an inner ConstraintLayout container, a RecyclerView, and title and tvEmpty TextViews.
 * inflate creates the hierarchy and passes it to bind. bind finds the six children in order and
 * only then constructs the holder, so all public fields are non-null. A missing child raises a
 * NullPointerException naming its id.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;

public final class CollectionFraggmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView btToCamera;

  @NonNull
  public final ConstraintLayout collectionContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private and reached only from bind, so each argument has already been checked for null.
   */
  private CollectionFraggmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView btToCamera,
      @NonNull ConstraintLayout collectionContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btToCamera = btToCamera;
    this.collectionContainer = collectionContainer;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionFraggmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionFraggmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_fraggment, parent, false);
    // attachToParent true assumes a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionFraggmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out here with id naming that view, for example R.id.recyclerView if
    // the list is absent, and the later lookups are skipped.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btToCamera;
      TextView btToCamera = ViewBindings.findChildViewById(rootView, id);
      if (btToCamera == null) {
        break missingId;
      }

      id = R.id.collectionContainer;
      ConstraintLayout collectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectionContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast to ConstraintLayout throws if the
      // layout root has another type.
      return new CollectionFraggmentBinding((ConstraintLayout) rootView, backButton, btToCamera,
          collectionContainer, recyclerView, title, tvEmpty);
    }
    // The failing id becomes its resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
