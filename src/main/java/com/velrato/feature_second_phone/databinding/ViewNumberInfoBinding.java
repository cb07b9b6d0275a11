/*
 * Binds the number-info layout. inflate builds the view tree and hands its root to bind. bind
 * looks up each required child by id and stops with a NullPointerException naming the first id it
 * can't find. Otherwise it builds a holder whose public final fields give direct access to the
 * views. The nested verification view is bound through ViewVerificationRequiredBinding, so that
 * class's rules apply here too.
 */
package com.velrato.feature_second_phone.databinding;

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

public final class ViewNumberInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ViewVerificationRequiredBinding verificationBinding;

  /**
   * Arguments are positional, and several share a type: three TextViews, two ImageViews and two
   * LinearLayouts. A swapped argument compiles silently, so bind must pass them in exactly this
   * order.
   */
  public ViewNumberInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull View divider, @NonNull ImageView firstIcon, @NonNull TextView secondText,
      @NonNull ImageView secondIcon, @NonNull TextView thirdText, @NonNull LinearLayout contentLayout,
      @NonNull ViewVerificationRequiredBinding verificationBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstIcon = firstIcon;
    this.firstText = firstText;
    this.divider = divider;
    this.secondIcon = secondIcon;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.verificationBinding = verificationBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and any
    // attaching is done by addView below. If attachToParent is true with a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(2131624375, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id still names
    // the missing view. Lookups run in this fixed order, and only the first missing one is
    // reported.
    missingId: {
      id = 2131427844;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131427941;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428120;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      // required by the layout, but not kept in a field
      id = 2131428678;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131428683;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131428725;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131428727;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131428729;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131429253;
      View verificationBinding = ViewBindings.findChildViewById(rootView, id);
      if (verificationBinding == null) {
        break missingId;
      }
      // The found child is handed to the nested binding, which casts it to LinearLayout, so any
      // other view type fails there.
      ViewVerificationRequiredBinding binding_verificationBinding = ViewVerificationRequiredBinding.bind(verificationBinding);

      // The root cast expects the layout's top view to be a LinearLayout; anything else throws a
      // ClassCastException.
      return new ViewNumberInfoBinding((LinearLayout) rootView, firstText, divider, firstIcon,
          secondText, secondIcon, thirdText, contentLayout, binding_verificationBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
