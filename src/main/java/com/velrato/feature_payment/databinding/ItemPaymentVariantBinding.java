/*
 * Binds a payment variant row (layout item_payment_variant) whose root is a LinearLayout: the badge
 * text, the payment icon and the three card-network labels. bind requires every child and throws
 * naming the first one it cannot find.
 */
package com.velrato.feature_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_payment.R;

/**
 * Instances are only created through bind, either directly or via inflate, and every field is
 * final and set once in the private constructor.
 */
public final class ItemPaymentVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView masterTv;

  @NonNull
  public final TextView visaTv;

  @NonNull
  public final TextView mirTv;

  private ItemPaymentVariantBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeText,
      @NonNull ImageView paymentIcon, @NonNull TextView masterTv, @NonNull TextView visaTv,
      @NonNull TextView mirTv) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.paymentIcon = paymentIcon;
    this.masterTv = masterTv;
    this.visaTv = visaTv;
    this.mirTv = mirTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row's root layout parameters from XML are not applied, so the caller
    // must size the row when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards, so root is the inflated
    // row itself and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_payment_variant, parent, false);
    // A null parent with attachToParent true reaches addView on null, so callers pass true only
    // together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentVariantBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found, which skips the return and reaches the throw.
    missingId: {
      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.masterTv;
      TextView masterTv = ViewBindings.findChildViewById(rootView, id);
      if (masterTv == null) {
        break missingId;
      }

      id = R.id.visaTv;
      TextView visaTv = ViewBindings.findChildViewById(rootView, id);
      if (visaTv == null) {
        break missingId;
      }

      id = R.id.mirTv;
      TextView mirTv = ViewBindings.findChildViewById(rootView, id);
      if (mirTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a view of any other type throws ClassCastException here.
      return new ItemPaymentVariantBinding((LinearLayout) rootView, badgeText, paymentIcon, masterTv,
          visaTv, mirTv);
    }
    // getResourceName gives the package:type/name form of the ID, so the message names the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
