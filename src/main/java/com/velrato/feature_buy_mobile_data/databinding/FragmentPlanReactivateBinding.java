/*
 * Binds the views of the plan-reactivation layout to typed fields, following the same flow as the
 * plan-details binding. inflate creates the view tree and calls bind, and bind resolves each
 * required id in turn inside a labelled block. The first null lookup exits the block with its id
 * still held, and that id becomes the name in a NullPointerException. Otherwise the found views go
 * to the constructor, which only stores them.
 */
package com.velrato.feature_buy_mobile_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_buy_mobile_data.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

/**
 * Every field is final and assigned once, so an instance is a fixed set of references to one
 * inflated tree.
 */
public final class FragmentPlanReactivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final PorterShapeImageView heroImage;

  @NonNull
  public final EsimLoaderView loaderView;

  /**
   * A nested ConstraintLayout inside the root, distinct from the root object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContentLayout;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView planDataText;

  @NonNull
  public final TextView planDurationText;

  @NonNull
  public final TextView planRegionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final PorterShapeImageView secondaryImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * Only the RecyclerView reference is provided; bind sets no adapter or layout manager on it, so
   * it shows no items until the caller supplies them.
   */
  @NonNull
  public final RecyclerView plansList;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView footerNoteText;

  @NonNull
  public final TextView titleText;

  /** The reason's new plan card: coverage (2+ countries), the single country, price, data and days. */
  @NonNull
  public final TextView newPlanCoverage;

  @NonNull
  public final TextView newPlanCoverageSingle;

  @NonNull
  public final TextView detailOneText;

  @NonNull
  public final TextView detailFourText;

  @NonNull
  public final TextView detailFiveText;

  /**
   * Assigns each argument to its field without checks. Argument order must match the call in bind,
   * because most parameters are TextView or View and a swapped pair would still compile.
   */
  public FragmentPlanReactivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull TextView captionText, @NonNull ImageView logoImage,
      @NonNull TextView headerText, @NonNull View footerDivider, @NonNull View bottomDivider,
      @NonNull TextView validityText, @NonNull PorterShapeImageView heroImage,
      @NonNull EsimLoaderView loaderView, @NonNull ConstraintLayout rootContentLayout,
      @NonNull TextView planNameText, @NonNull TextView planDataText,
      @NonNull TextView planDurationText, @NonNull TextView planRegionText,
      @NonNull TextView priceText, @NonNull PorterShapeImageView secondaryImage,
      @NonNull TextView subtitleText, @NonNull RecyclerView plansList, @NonNull View topDivider,
      @NonNull TextView footerNoteText, @NonNull TextView titleText,
      @NonNull TextView newPlanCoverage, @NonNull TextView newPlanCoverageSingle,
      @NonNull TextView detailOneText, @NonNull TextView detailFourText,
      @NonNull TextView detailFiveText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.captionText = captionText;
    this.logoImage = logoImage;
    this.headerText = headerText;
    this.footerDivider = footerDivider;
    this.bottomDivider = bottomDivider;
    this.validityText = validityText;
    this.heroImage = heroImage;
    this.loaderView = loaderView;
    this.rootContentLayout = rootContentLayout;
    this.planNameText = planNameText;
    this.planDataText = planDataText;
    this.planDurationText = planDurationText;
    this.planRegionText = planRegionText;
    this.priceText = priceText;
    this.secondaryImage = secondaryImage;
    this.subtitleText = subtitleText;
    this.plansList = plansList;
    this.topDivider = topDivider;
    this.footerNoteText = footerNoteText;
    this.titleText = titleText;
    this.newPlanCoverage = newPlanCoverage;
    this.newPlanCoverageSingle = newPlanCoverageSingle;
    this.detailOneText = detailOneText;
    this.detailFourText = detailFourText;
    this.detailFiveText = detailFiveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root on every call; this is the view to attach to a container or return
    // as content.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are dropped and the caller must
   * attach the returned root.
   */
  @NonNull
  public static FragmentPlanReactivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanReactivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root. The optional addView below does
    // the attaching, and a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_plan_reactivate, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has this layout's ids and view types and whose root is a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentPlanReactivateBinding bind(@NonNull View rootView) {
    // Declared before the block so the failing id survives the break and can be resolved to a name
    // below.
    int id;
    // A break from any lookup skips the constructor call and leaves id set to the first absent
    // view in this order. Every lookup here is required.
    missingId: {
      id = 2131427406;
      // The lookup order only decides which id is reported. For instance, if captionText and
      // titleText are both absent, captionText's resource is named because its lookup runs first.
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131427564;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131427616;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131427689;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131427864;
      TextView infoLabelText = ViewBindings.findChildViewById(rootView, id);
      if (infoLabelText == null) {
        break missingId;
      }

      id = 2131427941;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = 2131427952;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131427974;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // Assigned to a PorterShapeImageView local, so a view of another type at this id fails with
      // a ClassCastException rather than the missing-view message.
      id = 2131428282;
      PorterShapeImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = 2131428362;
      EsimLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = 2131428447;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131428528;
      ConstraintLayout rootContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootContentLayout == null) {
        break missingId;
      }

      id = 2131428529;
      TextView planNameText = ViewBindings.findChildViewById(rootView, id);
      if (planNameText == null) {
        break missingId;
      }

      id = 2131428530;
      TextView planDataText = ViewBindings.findChildViewById(rootView, id);
      if (planDataText == null) {
        break missingId;
      }

      id = 2131428531;
      TextView planDurationText = ViewBindings.findChildViewById(rootView, id);
      if (planDurationText == null) {
        break missingId;
      }

      id = 2131428532;
      TextView planRegionText = ViewBindings.findChildViewById(rootView, id);
      if (planRegionText == null) {
        break missingId;
      }

      id = 2131428533;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131428534;
      TextView planLabelText = ViewBindings.findChildViewById(rootView, id);
      if (planLabelText == null) {
        break missingId;
      }

      id = 2131428535;
      PorterShapeImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = 2131428536;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428771;
      RecyclerView plansList = ViewBindings.findChildViewById(rootView, id);
      if (plansList == null) {
        break missingId;
      }

      id = 2131428846;
      ImageView minusImage = ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = 2131428865;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = 2131429017;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131429046;
      TextView footerNoteText = ViewBindings.findChildViewById(rootView, id);
      if (footerNoteText == null) {
        break missingId;
      }

      id = 2131429138;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131429187;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.new_plan_coverage;
      TextView newPlanCoverage = ViewBindings.findChildViewById(rootView, id);
      if (newPlanCoverage == null) {
        break missingId;
      }

      id = R.id.new_plan_coverage_single;
      TextView newPlanCoverageSingle = ViewBindings.findChildViewById(rootView, id);
      if (newPlanCoverageSingle == null) {
        break missingId;
      }

      id = R.id.detail_one_text;
      TextView detailOneText = ViewBindings.findChildViewById(rootView, id);
      if (detailOneText == null) {
        break missingId;
      }

      id = R.id.detail_four_text;
      TextView detailFourText = ViewBindings.findChildViewById(rootView, id);
      if (detailFourText == null) {
        break missingId;
      }

      id = R.id.detail_five_text;
      TextView detailFiveText = ViewBindings.findChildViewById(rootView, id);
      if (detailFiveText == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the root must itself be a ConstraintLayout or
      // this cast throws.
      return new FragmentPlanReactivateBinding((ConstraintLayout) rootView, actionText,
          captionText, logoImage, headerText, footerDivider, bottomDivider, validityText,
          heroImage, loaderView, rootContentLayout, planNameText, planDataText, planDurationText,
          planRegionText, priceText, secondaryImage, subtitleText, plansList, topDivider,
          footerNoteText, titleText, newPlanCoverage, newPlanCoverageSingle, detailOneText,
          detailFourText, detailFiveText);
    }
    // The resource name, in package:type/entry form, replaces the bare integer in the message. An
    // id unknown to the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means bind never returns a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
