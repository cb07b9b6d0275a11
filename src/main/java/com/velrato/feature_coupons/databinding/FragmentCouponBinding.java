/*
 * Gives typed access to the views of the fragment_coupon layout: title, close image, coupon input,
 * description, loader, a separator view, the input label and the apply button. An inflate method inflates the layout and passes its
 * root to bind, or callers run bind on a view tree they already have. bind looks up fourteen
 * children in a fixed order and stops at the first missing one, throwing an exception that names
 * its resource ID. Only when every lookup succeeds does it build the binding. Several looked-up
 * views are required but not kept, so the layout must still contain them.
 */
package com.velrato.feature_coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_coupons.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Unlike the dialog binding, rootView is a public field here as well as being returned by getRoot.
 */
public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextInputEditText couponInput;

  /**
   * Receives the view looked up under R.id.separatorView in bind, not a view with an ID of its own
   * name.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EsimLoaderView loaderView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final Button applyButton;

  public FragmentCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView closeImage, @NonNull TextInputEditText couponInput,
      @NonNull TextView descriptionText, @NonNull EsimLoaderView loaderView,
      @NonNull View contentView, @NonNull TextView inputLabel, @NonNull Button applyButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.closeImage = closeImage;
    this.couponInput = couponInput;
    this.descriptionText = descriptionText;
    this.loaderView = loaderView;
    this.contentView = contentView;
    this.inputLabel = inputLabel;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root that bind expects;
    // attaching to the parent happens through addView below.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Every lookup stores its ID in id before searching. A failed lookup leaves the block with id
    // still naming that view, so the error message identifies it.
    missingId: {
      id = 2131427580;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.couponInput;
      TextInputEditText couponInput = ViewBindings.findChildViewById(rootView, id);
      if (couponInput == null) {
        break missingId;
      }

      id = R.id.couponInputLayout;
      // From here on, several views are only checked for presence; removing any of them from the
      // layout makes bind throw, even though the binding stores no reference to them.
      TextInputLayout couponInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponInputLayout == null) {
        break missingId;
      }

      id = R.id.crossedDotsImageView;
      ImageView crossedDotsImageView = ViewBindings.findChildViewById(rootView, id);
      if (crossedDotsImageView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.lightImageView;
      ImageView lightImageView = ViewBindings.findChildViewById(rootView, id);
      if (lightImageView == null) {
        break missingId;
      }

      id = R.id.loaderView;
      EsimLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.topLeftImageView;
      // This ID is looked up as a TextView; ViewBindings returns it without a type check, so a
      // mismatch in the layout surfaces only when the value is used as a TextView.
      TextView topLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageView == null) {
        break missingId;
      }

      id = R.id.inputLabel;
      TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The separator view found above
      // is passed in as contentView.
      return new FragmentCouponBinding((ConstraintLayout) rootView, titleText, closeImage,
          couponInput, descriptionText, loaderView, separatorView, inputLabel, applyButton);
    }
    // getResourceName gives the readable package:type/entry form of the failing ID; an ID unknown
    // to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
