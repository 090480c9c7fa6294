/*
 * Wraps the camera_fragment layout, exposing its ConstraintLayout root and seven child views,
 * among them a CameraX PreviewView and a ProgressBar. Either inflate creates the hierarchy and
 * passes it to bind, or bind is handed an existing view. bind resolves the seven ids in
 * declaration order and returns a holder only if every one is found. The first id that resolves to
 * null ends the lookup and is reported in a NullPointerException.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;

public final class CameraFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btCapture;

  @NonNull
  public final ImageButton btHint;

  @NonNull
  public final ImageButton btLibrary;

  @NonNull
  public final LinearLayout cameraBar;

  @NonNull
  public final PreviewView preView;

  @NonNull
  public final ProgressBar progressBar;

  private CameraFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btCapture, @NonNull ImageButton btHint,
      @NonNull ImageButton btLibrary, @NonNull LinearLayout cameraBar,
      @NonNull PreviewView preView, @NonNull ProgressBar progressBar) {
    // Assigns references that bind has already checked; no lookups happen here.
    this.rootView = rootView;
    this.backButton = backButton;
    this.btCapture = btCapture;
    this.btHint = btHint;
    this.btLibrary = btLibrary;
    this.cameraBar = cameraBar;
    this.preView = preView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for it, while false defers attachment
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom. ViewBindings.findChildViewById searches the views below rootView,
    // so only a descendant, not the root itself, can satisfy an id.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btCapture;
      Button btCapture = ViewBindings.findChildViewById(rootView, id);
      if (btCapture == null) {
        break missingId;
      }

      id = R.id.btHint;
      ImageButton btHint = ViewBindings.findChildViewById(rootView, id);
      if (btHint == null) {
        break missingId;
      }

      id = R.id.btLibrary;
      ImageButton btLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btLibrary == null) {
        break missingId;
      }

      id = R.id.cameraBar;
      LinearLayout cameraBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraBar == null) {
        break missingId;
      }

      id = R.id.preView;
      PreviewView preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Constructed only after all seven lookups returned non-null. A root that is not a
      // ConstraintLayout makes the cast throw.
      return new CameraFragmentBinding((ConstraintLayout) rootView, backButton, btCapture, btHint,
          btLibrary, cameraBar, preView, progressBar);
    }
    // id still holds the value from the failing step, so for a missing progressBar the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
