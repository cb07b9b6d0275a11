/*
 * Binds the verification-required dialog layout, rooted at a ConstraintLayout, to its icon, loader
 * container and message views. bind() checks ten required child ids in order, including a
 * ScrollView and two guidelines it does not keep. It throws on the first missing id, giving that
 * view's resource name. Both inflate overloads inflate the layout detached and then call bind, so
 * every path validates the same set.
 */
package com.velrato.feature_verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_verification.R;

public final class DialogVerificationRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View loaderContainer;

  @NonNull
  public final TextView messageView;

  public DialogVerificationRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull View loaderContainer, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.loaderContainer = loaderContainer;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationRequiredBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break out of this block skips the constructor and lands on the throw, with id naming the
    // view that was not found; the block itself always ends in a return when nothing breaks.
    missingId: {
      id = 2131427734;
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
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131428264;
      View loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = 2131428560;
      LinearLayout loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = 2131428601;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = 2131428739;
      ImageView tvCheckOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOthers == null) {
        break missingId;
      }

      id = 2131428743;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = 2131428865;
      // The scroll view is required only for its presence; the binding exposes no field for it.
      ScrollView verificationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (verificationScrollView == null) {
        break missingId;
      }

      id = 2131429003;
      Guideline verticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenter == null) {
        break missingId;
      }

      // The returned binding keeps just three of the ten looked-up views, plus the cast root.
      return new DialogVerificationRequiredBinding((ConstraintLayout) rootView, iconView,
          loaderContainer, messageView);
    }
    // This line is reached only through a break, so id always holds an id that was assigned and
    // then failed its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogVerificationRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent, no attach, and no container layout params on
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches separately, so bind receives the layout's own root
    // rather than the parent it was added to.
    View root = inflater.inflate(R.layout.dialog_verification_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
