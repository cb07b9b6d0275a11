/*
 * Binds the verification-failed dialog layout, rooted at a ConstraintLayout, to typed fields.
 * bind() walks eleven required child ids in a fixed order, stops at the first missing one and
 * throws with that view's resource name; it builds the binding only when all are present. Several
 * views found along the way, including both guidelines, are checked but not kept as fields. Both
 * inflate overloads end in bind, so inflated roots pass the same checks as roots supplied by
 * callers.
 */
package com.velrato.feature_verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_verification.R;

public final class DialogVerificationFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View loaderContainer;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topContainer;

  public DialogVerificationFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull View loaderContainer, @NonNull TextView messageView,
      @NonNull TextView titleView, @NonNull View topContainer) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.loaderContainer = loaderContainer;
    this.messageView = messageView;
    this.titleView = titleView;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationFailedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // When several views are missing, only the first in this sequence is reported, because the
    // first break ends the search; reordering the lookups changes which id the error names.
    missingId: {
      id = 2131427661;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = 2131427774;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131427997;
      // A guideline draws nothing, yet an absent one still fails bind exactly as a visible view
      // would.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131428264;
      View loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = 2131428739;
      ImageView loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = 2131428741;
      TextView loadingFailed = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailed == null) {
        break missingId;
      }

      id = 2131428743;
      TextView loadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatus == null) {
        break missingId;
      }

      id = 2131428803;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131429003;
      Guideline topContentGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topContentGuideline == null) {
        break missingId;
      }

      id = 2131429205;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = 2131429262;
      View verificationDismissed = ViewBindings.findChildViewById(rootView, id);
      if (verificationDismissed == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException, and it does so only after every id has been found.
      return new DialogVerificationFailedBinding((ConstraintLayout) rootView, iconView,
          loaderContainer, titleView, tvMessage, verificationDismissed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogVerificationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied, because the inflater
    // has no container to generate them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verification_failed, parent, false);
    // parent is nullable in the signature but must be non-null whenever attachToParent is true, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
