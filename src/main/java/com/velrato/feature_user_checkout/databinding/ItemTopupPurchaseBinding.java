/*
 * Binds a small item layout with a title and a subtitle text, used as an included item by the
 * checkout binding. bind checks three children, keeps two, and throws NullPointerException naming
 * the first missing resource. Because inflate always goes through bind, every instance has passed
 * those checks.
 */
package com.velrato.feature_user_checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTopupPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ItemTopupPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopupPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopupPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root. If attachToParent is true and
    // the parent is null, addView throws.
    View root = inflater.inflate(2131624208, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopupPurchaseBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131427783;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This ID is shared with views in the other item layouts. The lookup stays inside this
      // item's root, so it cannot match a sibling item's view.
      id = 2131427832;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The third text view is required for bind to succeed, but the binding exposes no field for
      // it.
      id = 2131429178;
      TextView topupBadge = ViewBindings.findChildViewById(rootView, id);
      if (topupBadge == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout, and none of the checks above tests the root's own
      // type.
      return new ItemTopupPurchaseBinding((ConstraintLayout) rootView, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
