/*
 * Binds the manage-subscription screen layout. inflate builds
 * R.layout.fragment_manage_subscription, and bind resolves its children by ID into fields,
 * throwing a NullPointerException that names the first ID not found. Several fields come from IDs
 * other than their names, so the lookups in bind, not the field names, tell which view each field
 * holds.
 */
package com.velrato.feature_subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_subscription.R;

public final class FragmentManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * The FrameLayout whose ID is loaderView.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Resolved from the ID headerTitleText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView subscriptionList;

  /**
   * Resolved from the ID bottomDivider, not from the ID divider.
   */
  @NonNull
  public final View divider;

  public FragmentManageSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull FrameLayout container, @NonNull TextView titleText,
      @NonNull RecyclerView subscriptionList, @NonNull View divider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.container = container;
    this.titleText = titleText;
    this.subscriptionList = subscriptionList;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root itself is returned; attaching, when asked, is done
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The view with ID divider is looked up as an ImageView and only checked for presence; the
      // constructor never receives it.
      id = R.id.divider;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.loaderView;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subscriptionList;
      RecyclerView subscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionList == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // headerSubtitleText must likewise be present for bind to succeed, but it is not stored.
      id = R.id.headerSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentManageSubscriptionBinding((ConstraintLayout) rootView, iconImage, container,
          titleText, subscriptionList, divider);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
