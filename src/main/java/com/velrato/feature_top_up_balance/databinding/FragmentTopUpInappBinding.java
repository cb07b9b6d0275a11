/*
 * Binds a layout with a ConstraintLayout root and exposes thirteen typed child views, including an
 * EsimLoaderView. Both inflate overloads return the result of bind, which looks up sixteen ids in
 * a fixed order. Three of those views are required but never exposed, and the first id that cannot
 * be found ends the call with a NullPointerException naming that resource.
 */
package com.velrato.feature_top_up_balance.databinding;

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

import com.velrato.core_resources.widgets.EsimLoaderView;

/**
 * The constructor stores its arguments without checks. bind is the path that ensures every field
 * comes from the same inflated layout, and it must pass the arguments in this parameter order.
 */
public final class FragmentTopUpInappBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView caption;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceValue;

  /**
   * Typed as EsimLoaderView, so the layout must place that widget, or a subclass, at the loader's
   * id.
   */
  @NonNull
  public final EsimLoaderView loader;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView buttonLabel;

  @NonNull
  public final TextView buttonHint;

  public FragmentTopUpInappBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitle, @NonNull TextView subtitle, @NonNull TextView description,
      @NonNull TextView caption, @NonNull View divider, @NonNull TextView priceLabel,
      @NonNull TextView priceValue, @NonNull EsimLoaderView loader, @NonNull TextView footerText,
      @NonNull ImageView icon, @NonNull ImageView badge, @NonNull TextView buttonLabel,
      @NonNull TextView buttonHint) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.subtitle = subtitle;
    this.description = description;
    this.caption = caption;
    this.divider = divider;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.loader = loader;
    this.footerText = footerText;
    this.icon = icon;
    this.badge = badge;
    this.buttonLabel = buttonLabel;
    this.buttonHint = buttonHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpInappBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root receives no container layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view manually, so the return value is always the
    // layout root and not the parent.
    View root = inflater.inflate(2131624108, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpInappBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks here to the error path with id still set to the failing value.
    // Reaching the end of the block means all sixteen views exist.
    missingId: {
      id = 2131427523;
      // This view is required by bind but not passed to the constructor; the last two lookups work
      // the same way.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131427558;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = 2131427561;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // For example, if the three earlier lookups succeed and this one returns null, break runs
      // with id equal to this value, and the exception names the description view's resource.
      id = 2131427620;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131427702;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = 2131427941;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131427948;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = 2131428018;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = 2131428362;
      EsimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = 2131428365;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131428434;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131428734;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131428766;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      id = 2131428827;
      TextView buttonHint = ViewBindings.findChildViewById(rootView, id);
      if (buttonHint == null) {
        break missingId;
      }

      id = 2131429026;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131429138;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new FragmentTopUpInappBinding((ConstraintLayout) rootView, headerTitle, subtitle,
          description, caption, divider, priceLabel, priceValue, loader, footerText, icon, badge,
          buttonLabel, buttonHint);
    }
    // Builds the message from the resource name of the last id tried; getResourceName throws
    // Resources.NotFoundException for an id it does not recognise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
