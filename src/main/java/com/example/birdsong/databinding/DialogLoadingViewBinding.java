/*
 * Wraps the dialog_loading_view layout, whose root LinearLayout is also exposed as
 * loadingWithTextLayout, and holds the spin_kit child. inflate inflates the layout and passes its
 * root to bind, where only the single child lookup can fail.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class DialogLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingWithTextLayout;

  @NonNull
  public final SpinKitView spinKit;

  private DialogLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingWithTextLayout, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.loadingWithTextLayout = loadingWithTextLayout;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root. Attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself by cast, not by id, so it is never checked for absence. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout loadingWithTextLayout = (LinearLayout) rootView;
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new DialogLoadingViewBinding((LinearLayout) rootView, loadingWithTextLayout, spinKit);
    }
    // Reached only when spin_kit is not among the root's descendants; the resource name of that id
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
