/*
 * Inflates or wraps the audio_fragment layout and holds typed references to its ConstraintLayout
 * root and nine named child views. Callers either go through inflate, which builds the hierarchy,
 * optionally attaches it and then delegates to bind, or call bind on a view they already have.
 * bind looks up each child id in a fixed order and builds the holder only once all of them are
 * found, so every public field is non-null. If any view is absent it throws a NullPointerException
 * naming the first missing id.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;
import com.example.birdsong.ui.fragment.audio.WaveFormView;

public final class AudioFragmentBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout audioBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btDone;

  @NonNull
  public final ImageView btPlay;

  @NonNull
  public final ImageButton btReset;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView indentify;

  @NonNull
  public final TextView timeCounter;

  @NonNull
  public final WaveFormView waveform;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * only stores the references.
   */
  private AudioFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioBar, @NonNull ImageButton backButton, @NonNull Button btDone,
      @NonNull ImageView btPlay, @NonNull ImageButton btReset, @NonNull ImageView imageView,
      @NonNull TextView indentify, @NonNull TextView timeCounter, @NonNull WaveFormView waveform) {
    this.rootView = rootView;
    this.audioBar = audioBar;
    this.backButton = backButton;
    this.btDone = btDone;
    this.btPlay = btPlay;
    this.btReset = btReset;
    this.imageView = imageView;
    this.indentify = indentify;
    this.timeCounter = timeCounter;
    this.waveform = waveform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so LayoutInflater can build layout params suited to that
    // parent without adding the view; attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.audio_fragment, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was not
    // found, which tells the code after the block which view was missing. For example, if
    // audio_bar is found but back_button is not, id equals R.id.back_button when the throw runs.
    missingId: {
      id = R.id.audio_bar;
      ConstraintLayout audioBar = ViewBindings.findChildViewById(rootView, id);
      if (audioBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btDone;
      Button btDone = ViewBindings.findChildViewById(rootView, id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.btPlay;
      ImageView btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.btReset;
      ImageButton btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.indentify;
      TextView indentify = ViewBindings.findChildViewById(rootView, id);
      if (indentify == null) {
        break missingId;
      }

      id = R.id.timeCounter;
      TextView timeCounter = ViewBindings.findChildViewById(rootView, id);
      if (timeCounter == null) {
        break missingId;
      }

      id = R.id.waveform;
      WaveFormView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new AudioFragmentBinding((ConstraintLayout) rootView, audioBar, backButton, btDone,
          btPlay, btReset, imageView, indentify, timeCounter, waveform);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
