/*
 * Wraps the inflated top_fragment layout and exposes its four required child views as typed final
 * fields next to the ConstraintLayout root returned by getRoot. Both inflate overloads pass the
 * new view to bind. bind looks up btLibrary, btPre, textLayout and utilityLayout in that order and
 * throws on the first one absent. It builds the object only when all four are found.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;

public final class TopFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btLibrary;

  @NonNull
  public final ImageButton btPre;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LinearLayout utilityLayout;

  private TopFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btLibrary,
      @NonNull ImageButton btPre, @NonNull LinearLayout textLayout,
      @NonNull LinearLayout utilityLayout) {
    this.rootView = rootView;
    this.btLibrary = btLibrary;
    this.btPre = btPre;
    this.textLayout = textLayout;
    this.utilityLayout = utilityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a true attachToParent adds the view afterwards and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.top_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so a break leaves it naming the missing child. For example, if
    // btPre is missing after btLibrary is found, id equals R.id.btPre and the two layout lookups
    // are skipped.
    missingId: {
      id = R.id.btLibrary;
      ImageButton btLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btLibrary == null) {
        break missingId;
      }

      id = R.id.btPre;
      ImageButton btPre = ViewBindings.findChildViewById(rootView, id);
      if (btPre == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.utilityLayout;
      LinearLayout utilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (utilityLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new TopFragmentBinding((ConstraintLayout) rootView, btLibrary, btPre, textLayout,
          utilityLayout);
    }
    // Reached only after a break; the numeric ID becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
