/*
 * Binds the no-balance dialog layout to typed views. bind looks up twelve children by id and
 * throws on the first absent one. The binding keeps only five of them plus the root, so the left
 * clock decor, battery, dismiss and recharge views must merely exist.
 */
package com.velrato.feature_second_phone_call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNoBalanceBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot returns View here even though the constructor accepts only a
   * ConstraintLayout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView decorClockRight;

  /**
   * Looked up as a plain View, so any view class with that id satisfies bind.
   */
  @NonNull
  public final View dimBackground;

  @NonNull
  public final TextView noBalanceCta;

  @NonNull
  public final TextView noBalanceTitle;

  /**
   * The root comes last and dimBackground first, unlike the other bindings, and every call must
   * keep this order. actionText, noBalanceCta and noBalanceTitle are all TextViews, so swapping
   * them compiles without error.
   */
  public DialogNoBalanceBinding(@NonNull View dimBackground, @NonNull ImageView decorClockRight,
      @NonNull TextView actionText, @NonNull TextView noBalanceCta,
      @NonNull TextView noBalanceTitle, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.decorClockRight = decorClockRight;
    this.dimBackground = dimBackground;
    this.noBalanceCta = noBalanceCta;
    this.noBalanceTitle = noBalanceTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards so the inflated root, not parent, is what gets
    // bound. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(2131624018, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoBalanceBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves the block with id set to the lookup that failed, and later lookups are
    // skipped.
    missingId: {
      id = 2131427583;
      ImageView decorClockLeft = ViewBindings.findChildViewById(rootView, id);
      if (decorClockLeft == null) {
        break missingId;
      }

      id = 2131427624;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131427774;
      ImageView decorClockRight = ViewBindings.findChildViewById(rootView, id);
      if (decorClockRight == null) {
        break missingId;
      }

      id = 2131427781;
      ImageView dismissIcon = ViewBindings.findChildViewById(rootView, id);
      if (dismissIcon == null) {
        break missingId;
      }

      id = 2131427782;
      ImageView emptyBattery = ViewBindings.findChildViewById(rootView, id);
      if (emptyBattery == null) {
        break missingId;
      }

      id = 2131427941;
      View dimBackground = ViewBindings.findChildViewById(rootView, id);
      if (dimBackground == null) {
        break missingId;
      }

      id = 2131428285;
      ImageView fullBattery = ViewBindings.findChildViewById(rootView, id);
      if (fullBattery == null) {
        break missingId;
      }

      id = 2131428601;
      TextView noBalanceCta = ViewBindings.findChildViewById(rootView, id);
      if (noBalanceCta == null) {
        break missingId;
      }

      id = 2131428819;
      TextView noBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (noBalanceTitle == null) {
        break missingId;
      }

      id = 2131428821;
      TextView rechargeCta = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCta == null) {
        break missingId;
      }

      id = 2131429114;
      TextView rechargeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSubtitle == null) {
        break missingId;
      }

      id = 2131429322;
      TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a root of another class fails with
      // ClassCastException only when all twelve children exist.
      return new DialogNoBalanceBinding(dimBackground, decorClockRight, actionText, noBalanceCta,
          noBalanceTitle, (ConstraintLayout) rootView);
    }
    // Turns the failing id into its resource name for the message; an id without a name would make
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
