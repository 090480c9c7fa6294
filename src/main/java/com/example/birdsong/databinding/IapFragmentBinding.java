/*
 * Binds the views of the iap_fragment layout so callers get typed references to them instead of
 * looking each one up. Either inflate overload builds the tree and then passes its root to bind,
 * or a caller hands bind a tree it already has. bind looks up all 27 child views in a fixed order
 * and calls the private constructor only if every one was found, so a binding never holds a null
 * view. If any view is missing, bind throws instead, naming the first missing id.
 */
package com.example.birdsong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.birdsong.R;
import com.google.android.material.button.MaterialButton;

public final class IapFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It stays private while the child views are
   * public final fields, set once and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout benefit1;

  @NonNull
  public final LinearLayout benefit2;

  @NonNull
  public final LinearLayout benefit3;

  @NonNull
  public final LinearLayout benefit4;

  @NonNull
  public final TextView btRestore;

  @NonNull
  public final TextView btnContinueWithAds;

  @NonNull
  public final MaterialButton btnPurchased;

  @NonNull
  public final ConstraintLayout btnWeek;

  @NonNull
  public final ConstraintLayout btnYear;

  /**
   * Declared as plain View, so any widget with this id passes the lookup. The Page layouts need an
   * ImageView under the same gradient_layer id, which is fine because each bind searches only its
   * own tree.
   */
  @NonNull
  public final View gradientLayer;

  @NonNull
  public final ConstraintLayout grpBenefit;

  @NonNull
  public final ImageView icButtonWeek;

  @NonNull
  public final ImageView icButtonYear;

  /**
   * Plain View as well, so any widget type with this id is accepted.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subDetail;

  @NonNull
  public final TextView termOfService;

  @NonNull
  public final ImageView title;

  /**
   * Plain View, like gradientLayer and placeholderView, so its widget type is never checked.
   */
  @NonNull
  public final View topLayer;

  @NonNull
  public final TextView tvPriceWeekly;

  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvTitleWeekly;

  @NonNull
  public final TextView tvTitleYearly;

  @NonNull
  public final ConstraintLayout weeklyLayout;

  @NonNull
  public final ConstraintLayout yearlyLayout;

  /**
   * Private, so bind is the only way to build a binding, and bind has already checked every
   * argument for null.
   */
  private IapFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull LinearLayout benefit1, @NonNull LinearLayout benefit2,
      @NonNull LinearLayout benefit3, @NonNull LinearLayout benefit4, @NonNull TextView btRestore,
      @NonNull TextView btnContinueWithAds, @NonNull MaterialButton btnPurchased,
      @NonNull ConstraintLayout btnWeek, @NonNull ConstraintLayout btnYear,
      @NonNull View gradientLayer, @NonNull ConstraintLayout grpBenefit,
      @NonNull ImageView icButtonWeek, @NonNull ImageView icButtonYear,
      @NonNull View placeholderView, @NonNull TextView privacy, @NonNull ScrollView scrollView,
      @NonNull TextView subDetail, @NonNull TextView termOfService, @NonNull ImageView title,
      @NonNull View topLayer, @NonNull TextView tvPriceWeekly, @NonNull TextView tvPriceYearly,
      @NonNull TextView tvTitleWeekly, @NonNull TextView tvTitleYearly,
      @NonNull ConstraintLayout weeklyLayout, @NonNull ConstraintLayout yearlyLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.benefit1 = benefit1;
    this.benefit2 = benefit2;
    this.benefit3 = benefit3;
    this.benefit4 = benefit4;
    this.btRestore = btRestore;
    this.btnContinueWithAds = btnContinueWithAds;
    this.btnPurchased = btnPurchased;
    this.btnWeek = btnWeek;
    this.btnYear = btnYear;
    this.gradientLayer = gradientLayer;
    this.grpBenefit = grpBenefit;
    this.icButtonWeek = icButtonWeek;
    this.icButtonYear = icButtonYear;
    this.placeholderView = placeholderView;
    this.privacy = privacy;
    this.scrollView = scrollView;
    this.subDetail = subDetail;
    this.termOfService = termOfService;
    this.title = title;
    this.topLayer = topLayer;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvPriceYearly = tvPriceYearly;
    this.tvTitleWeekly = tvTitleWeekly;
    this.tvTitleYearly = tvTitleYearly;
    this.weeklyLayout = weeklyLayout;
    this.yearlyLayout = yearlyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent, when given, only supplies layout
    // params, and the view is added by hand below. If attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.iap_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws after the root has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static IapFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so when the block breaks, id still names the view
    // that was not found. The lookups run in a fixed order and the first miss wins. For example,
    // if benefit1 and title are both absent, id ends as R.id.benefit1.
    missingId: {
      id = R.id.back_button;
      // findChildViewById is generic and casts to the variable's type. A view that has this id but
      // is the wrong widget type throws ClassCastException here instead of taking the missing-view
      // path.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.btRestore;
      TextView btRestore = ViewBindings.findChildViewById(rootView, id);
      if (btRestore == null) {
        break missingId;
      }

      id = R.id.btnContinueWithAds;
      TextView btnContinueWithAds = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueWithAds == null) {
        break missingId;
      }

      id = R.id.btnPurchased;
      MaterialButton btnPurchased = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchased == null) {
        break missingId;
      }

      id = R.id.btnWeek;
      ConstraintLayout btnWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek == null) {
        break missingId;
      }

      id = R.id.btnYear;
      ConstraintLayout btnYear = ViewBindings.findChildViewById(rootView, id);
      if (btnYear == null) {
        break missingId;
      }

      id = R.id.gradient_layer;
      View gradientLayer = ViewBindings.findChildViewById(rootView, id);
      if (gradientLayer == null) {
        break missingId;
      }

      id = R.id.grp_benefit;
      ConstraintLayout grpBenefit = ViewBindings.findChildViewById(rootView, id);
      if (grpBenefit == null) {
        break missingId;
      }

      id = R.id.ic_button_week;
      ImageView icButtonWeek = ViewBindings.findChildViewById(rootView, id);
      if (icButtonWeek == null) {
        break missingId;
      }

      id = R.id.ic_button_year;
      ImageView icButtonYear = ViewBindings.findChildViewById(rootView, id);
      if (icButtonYear == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_detail;
      TextView subDetail = ViewBindings.findChildViewById(rootView, id);
      if (subDetail == null) {
        break missingId;
      }

      id = R.id.term_of_service;
      TextView termOfService = ViewBindings.findChildViewById(rootView, id);
      if (termOfService == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layer;
      View topLayer = ViewBindings.findChildViewById(rootView, id);
      if (topLayer == null) {
        break missingId;
      }

      id = R.id.tvPriceWeekly;
      TextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeekly == null) {
        break missingId;
      }

      id = R.id.tvPriceYearly;
      TextView tvPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearly == null) {
        break missingId;
      }

      id = R.id.tvTitleWeekly;
      TextView tvTitleWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWeekly == null) {
        break missingId;
      }

      id = R.id.tvTitleYearly;
      TextView tvTitleYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleYearly == null) {
        break missingId;
      }

      id = R.id.weeklyLayout;
      ConstraintLayout weeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLayout == null) {
        break missingId;
      }

      id = R.id.yearlyLayout;
      ConstraintLayout yearlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearlyLayout == null) {
        break missingId;
      }

      // The root is cast only after all 27 lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new IapFragmentBinding((ConstraintLayout) rootView, backButton, benefit1, benefit2,
          benefit3, benefit4, btRestore, btnContinueWithAds, btnPurchased, btnWeek, btnYear,
          gradientLayer, grpBenefit, icButtonWeek, icButtonYear, placeholderView, privacy,
          scrollView, subDetail, termOfService, title, topLayer, tvPriceWeekly, tvPriceYearly,
          tvTitleWeekly, tvTitleYearly, weeklyLayout, yearlyLayout);
    }
    // Reached only by a break. getResourceName turns the int id back into its "package:id/name"
    // form, for example ending in id/benefit3, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no throws clause. The views already found
    // are dropped and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
