/*
 * Binds an item layout with an icon and several text views; the checkout binding wraps it around
 * the child found under its include ID. bind looks up seven children in a fixed order and stops at
 * the first missing one, throwing NullPointerException that names its resource. Otherwise it
 * builds a binding of the root and six of those children that never changes.
 */
package com.velrato.feature_user_checkout.databinding;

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

public final class ItemVirtualNumbersPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under an ID that the other item layouts also use. Lookups are limited to this item's
   * root, so the match cannot come from a sibling item.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView twoFactorText;

  public ItemVirtualNumbersPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull ImageView iconImage, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView titleText, @NonNull TextView twoFactorText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.iconImage = iconImage;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.titleText = titleText;
    this.twoFactorText = twoFactorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualNumbersPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualNumbersPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies layout parameters, but attaching is left to the check
    // below, so the returned view is always this item's root.
    View root = inflater.inflate(2131624212, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualNumbersPurchaseBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // For example, if the icon is found but the view sought third is absent, id still holds that
    // third ID when the break fires. The message then names it, and the four later lookups never
    // run.
    missingId: {
      id = 2131427832;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131428122;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131428452;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131428491;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131428583;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428591;
      TextView twoFactorText = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorText == null) {
        break missingId;
      }

      // This seventh text view is required: bind fails when it is missing, even though no field
      // refers to it.
      id = 2131428595;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Here constructor parameter order matches field order, unlike the mobile data item. The
      // root must still be a ConstraintLayout, or this cast throws.
      return new ItemVirtualNumbersPurchaseBinding((ConstraintLayout) rootView, firstText, iconImage,
          secondText, thirdText, titleText, twoFactorText);
    }
    // Only reached through a break, so getResourceName receives the ID that was being sought when
    // the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
