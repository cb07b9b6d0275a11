/*
 * Holds typed references to the views of the fragment_sp_prices layout, so callers need no lookups
 * by ID of their own. Either inflate overload inflates the layout and passes its root to bind, or
 * a caller runs bind on a root it has already inflated. bind finds each required child by ID,
 * wraps the two country rows in ItemCountryNameBinding, and builds the instance only when every
 * lookup has succeeded. After that every field is final and non-null, and getRoot returns the
 * layout's root ConstraintLayout.
 */
package com.velrato.feature_second_phone.databinding;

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

import com.velrato.feature_countries_code.databinding.ItemCountryNameBinding;
import com.velrato.feature_second_phone.R;

public final class FragmentSpPricesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; here it is also a public field, while the
   * settings and states bindings keep it private.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Primary country row, held as a nested binding, so its inner views are reached through
   * countryItem rather than as fields of this class.
   */
  @NonNull
  public final ItemCountryNameBinding countryItem;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final TextView pricePeriodText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separatorView;

  /**
   * Second country row, bound the same way as countryItem but from a different child ID.
   */
  @NonNull
  public final ItemCountryNameBinding secondaryCountryItem;

  /**
   * Stores the arguments as given and checks none of them; only bind guarantees that each one was
   * actually found in the layout.
   */
  public FragmentSpPricesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImage,
      @NonNull ItemCountryNameBinding countryItem, @NonNull ImageView badgeImage,
      @NonNull TextView priceText, @NonNull ImageView checkImage,
      @NonNull TextView pricePeriodText, @NonNull ImageView icon, @NonNull ImageView logoImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull View separatorView,
      @NonNull ItemCountryNameBinding secondaryCountryItem) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.countryItem = countryItem;
    this.badgeImage = badgeImage;
    this.priceText = priceText;
    this.checkImage = checkImage;
    this.pricePeriodText = pricePeriodText;
    this.icon = icon;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.separatorView = separatorView;
    this.secondaryCountryItem = secondaryCountryItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpPricesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root; attaching is done
    // by hand below, so bind always gets the layout root and never the parent that inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.fragment_sp_prices, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpPricesBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the ID just tried; reaching the return inside means every child was found.
    missingId: {
      id = 2131427616;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131427941;
      // This child is checked for presence only: bind fails without it, but no field keeps a
      // reference to it.
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428143;
      View countryItem = ViewBindings.findChildViewById(rootView, id);
      if (countryItem == null) {
        break missingId;
      }
      // The row is wrapped as soon as it is found, so an exception from
      // ItemCountryNameBinding.bind escapes before the later lookups run.
      ItemCountryNameBinding binding_countryItem = ItemCountryNameBinding.bind(countryItem);

      id = 2131428288;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131428289;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428290;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131428291;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = 2131428292;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428293;
      TextView pricePeriodText = ViewBindings.findChildViewById(rootView, id);
      if (pricePeriodText == null) {
        break missingId;
      }

      id = 2131428630;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131428631;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131428632;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428633;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428634;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428635;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131429017;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131429138;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429147;
      View secondaryCountryItem = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCountryItem == null) {
        break missingId;
      }
      ItemCountryNameBinding binding_secondaryCountryItem = ItemCountryNameBinding.bind(secondaryCountryItem);

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSpPricesBinding((ConstraintLayout) rootView, arrowImage,
          binding_countryItem, badgeImage, priceText, checkImage, pricePeriodText, icon, logoImage,
          subtitleText, titleText, separatorView, binding_secondaryCountryItem);
    }
    // Turns the last ID tried into its full resource name for the message; lookups run in order,
    // so if both arrowImage and badgeImage are absent, only arrowImage's ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
