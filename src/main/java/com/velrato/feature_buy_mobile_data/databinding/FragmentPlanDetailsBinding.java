/*
 * Binds the views of the plan-details layout to typed fields so callers reach them without their
 * own id lookups. Callers get an instance either from inflate, which inflates the layout and then
 * delegates to bind, or from bind directly on a view tree they already hold. bind looks up every
 * required view in a fixed order inside one labelled block. The first lookup that returns null
 * ends the block, and the id still held in a local becomes a NullPointerException naming that
 * resource. Only when every lookup succeeds are the found views handed to the constructor, so a
 * built instance never holds a null reference.
 */
package com.velrato.feature_buy_mobile_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_buy_mobile_data.R;
import com.velrato.feature_buy_mobile_data.presentation.AdditionalInfoItemView;
import com.velrato.feature_buy_mobile_data.presentation.MdExtraInfoItemView;
import com.velrato.widget_ruler_view.RulerView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the constructor, so the same view objects stay reachable
 * for the life of the instance. The binding keeps no other state and does no work after bind
 * returns.
 */
public final class FragmentPlanDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies one visibility value to all the views it references, so
   * hiding or showing it changes those views together.
   */
  @NonNull
  public final Group actionsGroup;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final EsimLoaderView buttonLoader;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView dataAmountText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final TextView emailHintText;

  @NonNull
  public final AdditionalInfoItemView additionalInfoItem;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final LinearLayout featuresLayout;

  @NonNull
  public final TextView featuresTitleText;

  @NonNull
  public final TextView featuresText;

  @NonNull
  public final Space headerSpace;

  @NonNull
  public final ImageView flagImage;

  /**
   * A second EsimLoaderView, looked up under a different id from buttonLoader, so the two are
   * separate view objects that can be shown or hidden independently.
   */
  @NonNull
  public final EsimLoaderView loaderView;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final PorterShapeImageView mediaImage;

  @NonNull
  public final ImageView operatorImage;

  @NonNull
  public final TextView operatorText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView tariffText;

  @NonNull
  public final TextView footerNoteText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView footerSubtitleText;

  @NonNull
  public final EditText couponEt;

  public FragmentPlanDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionsGroup, @NonNull TextView buttonText,
      @NonNull EsimLoaderView buttonLoader, @NonNull ImageView backImage,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView descriptionText,
      @NonNull TextView durationText, @NonNull TextView dataAmountText,
      @NonNull ConstraintLayout summaryLayout, @NonNull ConstraintLayout emailLayout,
      @NonNull TextInputEditText emailInput, @NonNull ConstraintLayout paymentLayout,
      @NonNull TextView emailHintText, @NonNull AdditionalInfoItemView additionalInfoItem,
      @NonNull TextView errorText, @NonNull TextView validityText,
      @NonNull LinearLayout featuresLayout, @NonNull TextView featuresTitleText,
      @NonNull TextView featuresText, @NonNull Space headerSpace, @NonNull ImageView flagImage,
      @NonNull EsimLoaderView loaderView, @NonNull FrameLayout overlayContainer,
      @NonNull FrameLayout mediaContainer, @NonNull PorterShapeImageView mediaImage,
      @NonNull ImageView operatorImage, @NonNull TextView operatorText,
      @NonNull TextView priceText, @NonNull TextView regionText, @NonNull RulerView rulerView,
      @NonNull ScrollView contentScroll, @NonNull ImageView shareImage,
      @NonNull Space bottomSpace, @NonNull View topDivider, @NonNull TextView titleText,
      @NonNull TextView warningText, @NonNull LinearLayout headerLayout,
      @NonNull TextView tariffText, @NonNull TextView footerNoteText, @NonNull ImageView arrowImage,
      @NonNull TextView footerSubtitleText, @NonNull EditText couponEt) {
    this.rootView = rootView;
    this.actionsGroup = actionsGroup;
    this.buttonText = buttonText;
    this.buttonLoader = buttonLoader;
    this.backImage = backImage;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.dataAmountText = dataAmountText;
    this.summaryLayout = summaryLayout;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.paymentLayout = paymentLayout;
    this.emailHintText = emailHintText;
    this.additionalInfoItem = additionalInfoItem;
    this.errorText = errorText;
    this.validityText = validityText;
    this.featuresLayout = featuresLayout;
    this.featuresTitleText = featuresTitleText;
    this.featuresText = featuresText;
    this.headerSpace = headerSpace;
    this.flagImage = flagImage;
    this.loaderView = loaderView;
    this.overlayContainer = overlayContainer;
    this.mediaContainer = mediaContainer;
    this.mediaImage = mediaImage;
    this.operatorImage = operatorImage;
    this.operatorText = operatorText;
    this.priceText = priceText;
    this.regionText = regionText;
    this.rulerView = rulerView;
    this.contentScroll = contentScroll;
    this.shareImage = shareImage;
    this.bottomSpace = bottomSpace;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.warningText = warningText;
    this.headerLayout = headerLayout;
    this.tariffText = tariffText;
    this.footerNoteText = footerNoteText;
    this.arrowImage = arrowImage;
    this.footerSubtitleText = footerSubtitleText;
    this.couponEt = couponEt;
  }

  /**
   * Returns the root the constructor stored, the outermost view of the bound tree, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The tree is inflated detached, so the layout_* attributes on
   * the root tag have no parent to produce layout params from, and the caller must add the root to
   * a container itself.
   */
  @NonNull
  public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the inflated root rather than the
    // parent. A non-null parent still lets the root get layout params from its layout_*
    // attributes.
    View root = inflater.inflate(R.layout.fragment_plan_details, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it; with
    // false a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind, so both inflate paths and direct callers go through the
    // same checks.
    return bind(root);
  }

  /**
   * Can be called on a tree inflated elsewhere, as long as it has this layout's ids, the view
   * types expected here and a ConstraintLayout root.
   */
  @NonNull
  public static FragmentPlanDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the id of the failed lookup after a
    // break. Each step sets it just before searching.
    int id;
    // Every lookup in this block is required. A break skips straight to the code after the block,
    // so the reported id is the first missing one in this order. For example, if both buttonText
    // and warningText are absent, the message names the buttonText resource because its lookup
    // comes earlier.
    missingId: {
      id = 2131427533;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view has the id.
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = 2131427534;
      Group actionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionsGroup == null) {
        break missingId;
      }

      id = 2131427580;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = 2131427581;
      // The result is assigned to a typed local, so a view of another type at this id ends bind
      // with a ClassCastException instead of the missing-view message. The same holds for every
      // typed lookup here.
      EsimLoaderView buttonLoader = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoader == null) {
        break missingId;
      }

      id = 2131427616;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131427666;
      // A ConstraintLayout Barrier positions itself at the outermost edge of the views it
      // references. Like every lookup here, its absence makes bind throw.
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = 2131427699;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = 2131427700;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131427834;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131427842;
      TextView dataAmountText = ViewBindings.findChildViewById(rootView, id);
      if (dataAmountText == null) {
        break missingId;
      }

      id = 2131427847;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = 2131427849;
      ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131427850;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = 2131427852;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = 2131427854;
      MdExtraInfoItemView coverageInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (coverageInfoItem == null) {
        break missingId;
      }

      id = 2131427855;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = 2131427856;
      TextView emailHintText = ViewBindings.findChildViewById(rootView, id);
      if (emailHintText == null) {
        break missingId;
      }

      id = 2131427859;
      AdditionalInfoItemView additionalInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoItem == null) {
        break missingId;
      }

      id = 2131427862;
      MdExtraInfoItemView speedInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (speedInfoItem == null) {
        break missingId;
      }

      id = 2131427970;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131427972;
      MdExtraInfoItemView validityInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (validityInfoItem == null) {
        break missingId;
      }

      id = 2131427974;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      id = 2131427998;
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = 2131428007;
      LinearLayout featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = 2131428008;
      TextView featuresTitleText = ViewBindings.findChildViewById(rootView, id);
      if (featuresTitleText == null) {
        break missingId;
      }

      id = 2131428009;
      TextView featuresText = ViewBindings.findChildViewById(rootView, id);
      if (featuresText == null) {
        break missingId;
      }

      id = 2131428083;
      Space headerSpace = ViewBindings.findChildViewById(rootView, id);
      if (headerSpace == null) {
        break missingId;
      }

      id = 2131428180;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131428261;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = 2131428282;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = 2131428362;
      EsimLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = 2131428363;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = 2131428364;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = 2131428366;
      PorterShapeImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = 2131428680;
      ImageView operatorImage = ViewBindings.findChildViewById(rootView, id);
      if (operatorImage == null) {
        break missingId;
      }

      id = 2131428682;
      MdExtraInfoItemView operatorInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (operatorInfoItem == null) {
        break missingId;
      }

      id = 2131428691;
      TextView operatorText = ViewBindings.findChildViewById(rootView, id);
      if (operatorText == null) {
        break missingId;
      }

      id = 2131428826;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131428837;
      MdExtraInfoItemView regionInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (regionInfoItem == null) {
        break missingId;
      }

      id = 2131428841;
      TextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      id = 2131428846;
      ImageView minusImage = ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = 2131428847;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = 2131428851;
      RulerView rulerView = ViewBindings.findChildViewById(rootView, id);
      if (rulerView == null) {
        break missingId;
      }

      id = 2131428865;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = 2131428915;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = 2131428960;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = 2131429017;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131429138;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131429170;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = 2131429313;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast requires the root itself to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tariff_text;
      TextView tariffText = ViewBindings.findChildViewById(rootView, id);
      if (tariffText == null) {
        break missingId;
      }

      id = R.id.footer_note_text;
      TextView footerNoteText = ViewBindings.findChildViewById(rootView, id);
      if (footerNoteText == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.footer_subtitle_text;
      TextView footerSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitleText == null) {
        break missingId;
      }

      id = R.id.coupon_et;
      EditText couponEt = ViewBindings.findChildViewById(rootView, id);
      if (couponEt == null) {
        break missingId;
      }

      return new FragmentPlanDetailsBinding((ConstraintLayout) rootView, actionsGroup, buttonText,
          buttonLoader, backImage, descriptionLayout, descriptionText, durationText,
          dataAmountText, summaryLayout, emailLayout, emailInput, paymentLayout, emailHintText,
          additionalInfoItem, errorText, validityText, featuresLayout, featuresTitleText,
          featuresText, headerSpace, flagImage, loaderView, overlayContainer, mediaContainer,
          mediaImage, operatorImage, operatorText, priceText, regionText, rulerView, contentScroll,
          shareImage, bottomSpace, topDivider, titleText, warningText, headerLayout, tariffText,
          footerNoteText, arrowImage, footerSubtitleText, couponEt);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message is
    // readable. getResourceName throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate always get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
