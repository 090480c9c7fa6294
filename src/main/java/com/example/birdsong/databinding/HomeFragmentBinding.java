/*
 * Binds the home_fragment layout, whose root ConstraintLayout holds two ImageViews and two views
 * that are wrapped by their own binding classes. For bottom and top, bind finds the view by id and
 * passes it to that class's bind, so the bottom and top fields hold binding objects rather than
 * views. inflate creates the tree and delegates to bind.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object built from the view found under R.id.bottom, not the view itself.
   */
  @NonNull
  public final BottomFragmentBinding bottom;

  @NonNull
  public final ImageView imageFocus;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final TopFragmentBinding top;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomFragmentBinding bottom, @NonNull ImageView imageFocus,
      @NonNull ImageView imageInfo, @NonNull TopFragmentBinding top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.imageFocus = imageFocus;
    this.imageInfo = imageInfo;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // The inflater was told not to attach, so the returned view is the layout root. attachToParent
    // true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // BottomFragmentBinding.bind runs at once, before image_focus is checked. An exception it
      // throws propagates straight out of this method and bypasses the missing-id message below.
      BottomFragmentBinding binding_bottom = BottomFragmentBinding.bind(bottom);

      id = R.id.image_focus;
      ImageView imageFocus = ViewBindings.findChildViewById(rootView, id);
      if (imageFocus == null) {
        break missingId;
      }

      id = R.id.image_info;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Wrapped the same way as bottom, but only after both ImageViews have been found.
      TopFragmentBinding binding_top = TopFragmentBinding.bind(top);

      return new HomeFragmentBinding((ConstraintLayout) rootView, binding_bottom, imageFocus,
          imageInfo, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
