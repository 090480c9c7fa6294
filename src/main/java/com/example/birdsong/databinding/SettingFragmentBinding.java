/*
 * Wraps the inflated setting_fragment layout and exposes its nine required child views as typed
 * final fields. The ConstraintLayout root is returned by getRoot. Both inflate overloads pass the
 * new view to bind, which checks the children one at a time and throws on the first ID it cannot
 * find. Only when all nine are present does the private constructor run.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;

public final class SettingFragmentBinding implements ViewBinding {
  /**
   * Private root, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView btFeedback;

  @NonNull
  public final TextView btPolicy;

  @NonNull
  public final TextView btRate;

  @NonNull
  public final TextView btShare;

  @NonNull
  public final TextView btTerm;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView termOfService;

  @NonNull
  public final TextView title;

  private SettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView btFeedback, @NonNull TextView btPolicy,
      @NonNull TextView btRate, @NonNull TextView btShare, @NonNull TextView btTerm,
      @NonNull LinearLayout layout1, @NonNull TextView termOfService, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btFeedback = btFeedback;
    this.btPolicy = btPolicy;
    this.btRate = btRate;
    this.btShare = btShare;
    this.btTerm = btTerm;
    this.layout1 = layout1;
    this.termOfService = termOfService;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is written into id before each search, so on a break id identifies the missing child
    // and later lookups are skipped. For example, with btShare absent, id ends as R.id.btShare and
    // btTerm, layout1, termOfService and title are never looked up. IDs such as layout_1 and
    // term_of_service map to the camel-case fields layout1 and termOfService.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btFeedback;
      TextView btFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btFeedback == null) {
        break missingId;
      }

      id = R.id.btPolicy;
      TextView btPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btPolicy == null) {
        break missingId;
      }

      id = R.id.btRate;
      TextView btRate = ViewBindings.findChildViewById(rootView, id);
      if (btRate == null) {
        break missingId;
      }

      id = R.id.btShare;
      TextView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.btTerm;
      TextView btTerm = ViewBindings.findChildViewById(rootView, id);
      if (btTerm == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.term_of_service;
      TextView termOfService = ViewBindings.findChildViewById(rootView, id);
      if (termOfService == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title is expected to be a TextView here; assigning a view of another class with this
      // ID throws ClassCastException.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new SettingFragmentBinding((ConstraintLayout) rootView, backButton, btFeedback,
          btPolicy, btRate, btShare, btTerm, layout1, termOfService, title);
    }
    // Only reached by a break; the ID is turned into its resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
