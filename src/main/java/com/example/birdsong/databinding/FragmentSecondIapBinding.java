/*
 * Binds the fragment_second_iap layout, keeping its root ConstraintLayout and twenty-nine children
 * found by id: eleven TextViews, four LinearLayouts, three ConstraintLayouts, three plain Views,
 * two ImageViews, two RadioButtons, and one each of ImageButton, MaterialButton, RadioGroup and
 * NestedScrollView. inflate builds the tree and passes the root to bind, and bind can also wrap a
 * tree inflated elsewhere. bind looks up every child in a fixed order and constructs the object
 * only when all twenty-nine are present. So each public field of an instance is non-null and
 * final.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSecondIapBinding implements ViewBinding {
  /**
   * Not public; getRoot is the only way to reach it, typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly as the R.id.Restore id it is bound from, capital letter included.
   */
  @NonNull
  public final TextView Restore;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView backgroundView;

  /**
   * benefit1 to benefit4 are four separate LinearLayouts, each looked up and checked on its own.
   */
  @NonNull
  public final LinearLayout benefit1;

  @NonNull
  public final LinearLayout benefit2;

  @NonNull
  public final LinearLayout benefit3;

  @NonNull
  public final LinearLayout benefit4;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Typed as a plain TextView, not a button class, so only TextView and View methods are available
   * on it.
   */
  @NonNull
  public final TextView btnContinueWithAds;

  @NonNull
  public final ImageView iconBenefit;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * placeHolderView and placeholderView differ only in the case of one letter and are bound from
   * two distinct ids. Swapping them still compiles but targets the other view.
   */
  @NonNull
  public final View placeHolderView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The RadioGroup is bound independently of weekRadio and yearRadio; nothing in this class ties
   * the buttons to the group.
   */
  @NonNull
  public final RadioGroup subscriptionGroup;

  @NonNull
  public final TextView termOfUses;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIapTitle;

  /**
   * weekLayout, weekRadio, weekSubTitle and weekTitle have the same types, in the same order, as
   * the year fields below.
   */
  @NonNull
  public final ConstraintLayout weekLayout;

  @NonNull
  public final RadioButton weekRadio;

  @NonNull
  public final TextView weekSubTitle;

  @NonNull
  public final TextView weekTitle;

  @NonNull
  public final View whiteView;

  @NonNull
  public final ConstraintLayout yearLayout;

  @NonNull
  public final RadioButton yearRadio;

  @NonNull
  public final TextView yearSubTitle;

  @NonNull
  public final TextView yearTitle;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind; the adjacent View parameters placeHolderView and placeholderView would silently
   * accept each other if swapped.
   */
  private FragmentSecondIapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Restore,
      @NonNull ImageButton backButton, @NonNull ImageView backgroundView,
      @NonNull LinearLayout benefit1, @NonNull LinearLayout benefit2, @NonNull LinearLayout benefit3,
      @NonNull LinearLayout benefit4, @NonNull MaterialButton btnContinue,
      @NonNull TextView btnContinueWithAds, @NonNull ImageView iconBenefit,
      @NonNull ConstraintLayout mainLayout, @NonNull View placeHolderView,
      @NonNull View placeholderView, @NonNull TextView privacyPolicy,
      @NonNull NestedScrollView scrollView, @NonNull RadioGroup subscriptionGroup,
      @NonNull TextView termOfUses, @NonNull TextView textView, @NonNull TextView tvDescription,
      @NonNull TextView tvIapTitle, @NonNull ConstraintLayout weekLayout,
      @NonNull RadioButton weekRadio, @NonNull TextView weekSubTitle, @NonNull TextView weekTitle,
      @NonNull View whiteView, @NonNull ConstraintLayout yearLayout, @NonNull RadioButton yearRadio,
      @NonNull TextView yearSubTitle, @NonNull TextView yearTitle) {
    this.rootView = rootView;
    this.Restore = Restore;
    this.backButton = backButton;
    this.backgroundView = backgroundView;
    this.benefit1 = benefit1;
    this.benefit2 = benefit2;
    this.benefit3 = benefit3;
    this.benefit4 = benefit4;
    this.btnContinue = btnContinue;
    this.btnContinueWithAds = btnContinueWithAds;
    this.iconBenefit = iconBenefit;
    this.mainLayout = mainLayout;
    this.placeHolderView = placeHolderView;
    this.placeholderView = placeholderView;
    this.privacyPolicy = privacyPolicy;
    this.scrollView = scrollView;
    this.subscriptionGroup = subscriptionGroup;
    this.termOfUses = termOfUses;
    this.textView = textView;
    this.tvDescription = tvDescription;
    this.tvIapTitle = tvIapTitle;
    this.weekLayout = weekLayout;
    this.weekRadio = weekRadio;
    this.weekSubTitle = weekSubTitle;
    this.weekTitle = weekTitle;
    this.whiteView = whiteView;
    this.yearLayout = yearLayout;
    this.yearRadio = yearRadio;
    this.yearSubTitle = yearSubTitle;
    this.yearTitle = yearTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a root without parent-generated layout params, for callers that attach it themselves.
   */
  @NonNull
  public static FragmentSecondIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attach false the inflater returns this
    // layout's root, and the addView below attaches it, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_second_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondIapBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-nine lookups run in a fixed order. id is reassigned before each one, so any break
    // leaves it naming the view that was not found.
    missingId: {
      id = R.id.Restore;
      TextView Restore = ViewBindings.findChildViewById(rootView, id);
      if (Restore == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.benefit1;
      LinearLayout benefit1 = ViewBindings.findChildViewById(rootView, id);
      if (benefit1 == null) {
        break missingId;
      }

      id = R.id.benefit2;
      LinearLayout benefit2 = ViewBindings.findChildViewById(rootView, id);
      if (benefit2 == null) {
        break missingId;
      }

      id = R.id.benefit3;
      LinearLayout benefit3 = ViewBindings.findChildViewById(rootView, id);
      if (benefit3 == null) {
        break missingId;
      }

      id = R.id.benefit4;
      LinearLayout benefit4 = ViewBindings.findChildViewById(rootView, id);
      if (benefit4 == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnContinueWithAds;
      TextView btnContinueWithAds = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithAds == null) {
        break missingId;
      }

      id = R.id.icon_benefit;
      ImageView iconBenefit = ViewBindings.findChildViewById(rootView, id);
      if (iconBenefit == null) {
        break missingId;
      }

      // The three ConstraintLayout children mainLayout, weekLayout and yearLayout are separate
      // from rootView, which is never looked up by id.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any widget type with this id is accepted; the same
      // holds for placeholderView and whiteView.
      id = R.id.placeHolderView;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Views inside the scroll view are still searched from rootView; findChildViewById descends
      // through nested children, so depth in the layout does not matter.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subscriptionGroup;
      RadioGroup subscriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionGroup == null) {
        break missingId;
      }

      id = R.id.termOfUses;
      TextView termOfUses = ViewBindings.findChildViewById(rootView, id);
      if (termOfUses == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvIapTitle;
      TextView tvIapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIapTitle == null) {
        break missingId;
      }

      id = R.id.weekLayout;
      ConstraintLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.weekRadio;
      RadioButton weekRadio = ViewBindings.findChildViewById(rootView, id);
      if (weekRadio == null) {
        break missingId;
      }

      id = R.id.weekSubTitle;
      TextView weekSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekSubTitle == null) {
        break missingId;
      }

      id = R.id.weekTitle;
      TextView weekTitle = ViewBindings.findChildViewById(rootView, id);
      if (weekTitle == null) {
        break missingId;
      }

      // Example: a layout lacking only whiteView passes the first twenty-four checks, breaks here,
      // and the message names R.id.whiteView.
      id = R.id.whiteView;
      View whiteView = ViewBindings.findChildViewById(rootView, id);
      if (whiteView == null) {
        break missingId;
      }

      id = R.id.yearLayout;
      ConstraintLayout yearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.yearRadio;
      RadioButton yearRadio = ViewBindings.findChildViewById(rootView, id);
      if (yearRadio == null) {
        break missingId;
      }

      id = R.id.yearSubTitle;
      TextView yearSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearSubTitle == null) {
        break missingId;
      }

      id = R.id.yearTitle;
      TextView yearTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearTitle == null) {
        break missingId;
      }

      // Reached only after every check has passed. The cast of rootView to ConstraintLayout throws
      // ClassCastException if the layout root is another type.
      return new FragmentSecondIapBinding((ConstraintLayout) rootView, Restore, backButton,
          backgroundView, benefit1, benefit2, benefit3, benefit4, btnContinue, btnContinueWithAds,
          iconBenefit, mainLayout, placeHolderView, placeholderView, privacyPolicy, scrollView,
          subscriptionGroup, termOfUses, textView, tvDescription, tvIapTitle, weekLayout,
          weekRadio, weekSubTitle, weekTitle, whiteView, yearLayout, yearRadio, yearSubTitle,
          yearTitle);
    }
    // Only the first absent view is reported; once it is present, the next absent one in the order
    // above surfaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
