/*
 * Holds direct references to the views of the subscription-details dialog layout so callers avoid
 * repeated lookups. The inflate overloads build R.layout.dialog_fragment_subscription_details and
 * pass its root to bind. bind finds each required child by ID, stops at the first one absent and
 * throws a NullPointerException naming that ID; otherwise it builds the binding through the
 * constructor. After that every public field is a fixed, non-null view reference, so callers read
 * the fields directly and use getRoot() to attach the whole hierarchy.
 */
package com.velrato.feature_subscription.databinding;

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

import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_subscription.R;
import com.velrato.feature_subscription.presentation.subscription_details.SubscriptionInfoItemView;

public final class DialogFragmentSubscriptionDetailsBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the inflated layout; kept private and exposed only through
   * getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubscriptionInfoItemView firstInfoItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final SubscriptionInfoItemView secondInfoItem;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final EsimLoaderView loaderView;

  @NonNull
  public final SubscriptionInfoItemView thirdInfoItem;

  @NonNull
  public final TextView subtitleText;

  /**
   * Taken from the ID infoContainer, so it is a LinearLayout nested somewhere under the root, not
   * the root itself.
   */
  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final SubscriptionInfoItemView fourthInfoItem;

  @NonNull
  public final SubscriptionInfoItemView fifthInfoItem;

  @NonNull
  public final SubscriptionInfoItemView sixthInfoItem;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Stores the given references as they are; bind is the usual caller and passes only views it has
   * already checked as non-null.
   */
  public DialogFragmentSubscriptionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SubscriptionInfoItemView firstInfoItem, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull View divider,
      @NonNull SubscriptionInfoItemView secondInfoItem, @NonNull ImageView badgeImage,
      @NonNull EsimLoaderView loaderView, @NonNull SubscriptionInfoItemView thirdInfoItem,
      @NonNull TextView subtitleText, @NonNull LinearLayout infoContainer,
      @NonNull SubscriptionInfoItemView fourthInfoItem,
      @NonNull SubscriptionInfoItemView fifthInfoItem,
      @NonNull SubscriptionInfoItemView sixthInfoItem, @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.firstInfoItem = firstInfoItem;
    this.icon = icon;
    this.titleText = titleText;
    this.divider = divider;
    this.secondInfoItem = secondInfoItem;
    this.badgeImage = badgeImage;
    this.loaderView = loaderView;
    this.thirdInfoItem = thirdInfoItem;
    this.subtitleText = subtitleText;
    this.infoContainer = infoContainer;
    this.fourthInfoItem = fourthInfoItem;
    this.fifthInfoItem = fifthInfoItem;
    this.sixthInfoItem = sixthInfoItem;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the layout's own root comes back, not the parent; a true flag then adds it by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_subscription_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in id, so when a child is missing the break leaves id holding
   * exactly that ID. For example, if badgeImage is absent, the later lookups are skipped and the
   * message names badgeImage's resource entry.
   */
  @NonNull
  public static DialogFragmentSubscriptionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstInfoItem;
      SubscriptionInfoItemView firstInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoItem == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.secondInfoItem;
      SubscriptionInfoItemView secondInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoItem == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.loaderView;
      EsimLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.thirdInfoItem;
      SubscriptionInfoItemView thirdInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdInfoItem == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.fourthInfoItem;
      SubscriptionInfoItemView fourthInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthInfoItem == null) {
        break missingId;
      }

      id = R.id.fifthInfoItem;
      SubscriptionInfoItemView fifthInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthInfoItem == null) {
        break missingId;
      }

      // The view with ID captionText is required as well; if it is missing, bind throws just as
      // for any other ID.
      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.sixthInfoItem;
      SubscriptionInfoItemView sixthInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthInfoItem == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new DialogFragmentSubscriptionDetailsBinding((LinearLayout) rootView, firstInfoItem,
          icon, titleText, divider, secondInfoItem, badgeImage, loaderView, thirdInfoItem,
          subtitleText, infoContainer, fourthInfoItem, fifthInfoItem, sixthInfoItem, arrowImage);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
