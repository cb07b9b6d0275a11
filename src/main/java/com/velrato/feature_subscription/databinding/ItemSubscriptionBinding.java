/*
 * Binds one row layout of the subscription list, R.layout.item_subscription. bind looks up each
 * child by ID in order and either builds the binding or throws a NullPointerException naming the
 * first ID not found. Unlike the other bindings here, rootView is a public field as well as being
 * returned by getRoot().
 */
package com.velrato.feature_subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_subscription.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with ID badgeImage.
   */
  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from the view with ID arrowImage.
   */
  @NonNull
  public final ImageView chevronImage;

  public ItemSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leadingIcon, @NonNull TextView titleText, @NonNull ImageView trailingIcon,
      @NonNull TextView subtitleText, @NonNull ImageView chevronImage) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.trailingIcon = trailingIcon;
    this.subtitleText = subtitleText;
    this.chevronImage = chevronImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row itself; a true flag adds it to parent
    // afterwards, and parent must then not be null.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // The title field comes from the ID itemTitleText.
      id = R.id.itemTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // The endBarrier Barrier must exist for bind to succeed, though the binding keeps no
      // reference to it.
      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new ItemSubscriptionBinding((ConstraintLayout) rootView, leadingIcon, titleText,
          trailingIcon, subtitleText, chevronImage);
    }
    // Runs only after a break, with id set to the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
