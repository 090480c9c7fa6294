/*
 * Holds typed references to the bottom_fragment layout's ConstraintLayout root and its three image
 * buttons. inflate builds the view hierarchy and hands it to bind, which finds btCamera, btPhoto
 * and btSound in that order. bind creates the holder only when all three exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;

public final class BottomFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btCamera;

  @NonNull
  public final ImageButton btPhoto;

  @NonNull
  public final ImageButton btSound;

  private BottomFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btCamera,
      @NonNull ImageButton btPhoto, @NonNull ImageButton btSound) {
    this.rootView = rootView;
    this.btCamera = btCamera;
    this.btPhoto = btPhoto;
    this.btSound = btSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_fragment, parent, false);
    // parent must be non-null here, because passing true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup leaves id set to the absent view's id and jumps to the throw below. With
    // btCamera present and btPhoto missing, the message names btPhoto.
    missingId: {
      id = R.id.btCamera;
      ImageButton btCamera = ViewBindings.findChildViewById(rootView, id);
      if (btCamera == null) {
        break missingId;
      }

      id = R.id.btPhoto;
      ImageButton btPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btPhoto == null) {
        break missingId;
      }

      id = R.id.btSound;
      ImageButton btSound = ViewBindings.findChildViewById(rootView, id);
      if (btSound == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new BottomFragmentBinding((ConstraintLayout) rootView, btCamera, btPhoto, btSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
