/*
 * Holds typed references to the views of one checkout dialog layout whose root is a FrameLayout. A
 * caller either passes a LayoutInflater to inflate, which builds the view tree and hands it to
 * bind, or passes an already inflated tree straight to bind. bind looks up eight required child
 * ids in a fixed order, stops at the first one it cannot find and throws with that resource's
 * name. Only when every lookup succeeds does it call the constructor. The binding exposes six
 * child views as public final fields and the root through getRoot.
 */
package com.velrato.feature_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_payment.presentation.md_checkout.details_default.widgets.PaymentMethodItemView;
import com.velrato.feature_payment.presentation.md_checkout.widgets.MdPaymentItemView;

public final class DialogFragmentMdCheckoutDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MdPaymentItemView mdPaymentItemView;

  @NonNull
  public final PaymentMethodItemView paymentMethodItemView;

  @NonNull
  public final TextView textView;

  /**
   * Parameter order differs from field order: textView comes fourth, after secondTextView and
   * before linearLayout, so positional callers must follow this signature, not the field list.
   */
  public DialogFragmentMdCheckoutDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView secondTextView, @NonNull TextView textView,
      @NonNull LinearLayout linearLayout, @NonNull MdPaymentItemView mdPaymentItemView,
      @NonNull PaymentMethodItemView paymentMethodItemView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondTextView = secondTextView;
    this.linearLayout = linearLayout;
    this.mdPaymentItemView = mdPaymentItemView;
    this.paymentMethodItemView = paymentMethodItemView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMdCheckoutDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build layout params for the root, and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMdCheckoutDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching is held
    // back with false so that inflate returns the layout's own root rather than the parent, which
    // bind needs as its starting view.
    View root = inflater.inflate(2131624008, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMdCheckoutDefaultBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131427725;
      // findChildViewById searches below the root, so an id carried by the root itself would not
      // match here.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131427821;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131427910;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131428007;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131428418;
      MdPaymentItemView mdPaymentItemView = ViewBindings.findChildViewById(rootView, id);
      if (mdPaymentItemView == null) {
        break missingId;
      }

      id = 2131428668;
      PaymentMethodItemView paymentMethodItemView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodItemView == null) {
        break missingId;
      }

      id = 2131428669;
      TextView spaceView1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView1 == null) {
        break missingId;
      }

      id = 2131429138;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws a
      // ClassCastException here, even after all eight lookups have succeeded.
      return new DialogFragmentMdCheckoutDefaultBinding((FrameLayout) rootView, imageView,
          secondTextView, textView, linearLayout, mdPaymentItemView, paymentMethodItemView);
    }
    // id still holds the value assigned just before the failed lookup, so the message names the
    // first missing view. For example, if only the sixth id is absent, five lookups pass and this
    // line names the sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
