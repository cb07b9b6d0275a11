/*
 * Binds an option-widget layout whose root is a ConstraintLayout and exposes six typed children,
 * including a LinearLayout container and a TextView badge. inflate always finishes in bind, which
 * checks eight ids in a fixed order. Two of those views, an ImageView and a TextView, are required
 * but not exposed, and any missing id aborts with a NullPointerException naming that resource.
 */
package com.velrato.feature_top_up_balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetSubSelectBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a public field as well as being returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final TextView badge;

  /**
   * bind must pass the views in this parameter order; several share the TextView type, so a swap
   * would compile but wire the wrong views.
   */
  public WidgetSubSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout container, @NonNull TextView subtitle, @NonNull TextView priceLabel,
      @NonNull TextView priceValue, @NonNull TextView badge) {
    this.rootView = rootView;
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.badge = badge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what gets returned. The view is added to
    // the parent afterwards only when asked, and that requires a non-null parent.
    View root = inflater.inflate(2131624386, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSubSelectBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id holding the failing value. Only a pass through all eight
    // lookups returns a binding.
    missingId: {
      id = 2131427518;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131427652;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131427653;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131427779;
      // This lookup and the one held in textView only require those views to exist; neither
      // reaches the constructor.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131427783;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = 2131428460;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131428462;
      // For example, if every earlier lookup succeeds and this one returns null, id equals this
      // value when break runs, so the message names the priceValue resource.
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = 2131428761;
      // Declared as TextView, so a view of another class at this id throws ClassCastException at
      // the assignment instead of taking the missing-id path.
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new WidgetSubSelectBinding((ConstraintLayout) rootView, title, container, subtitle,
          priceLabel, priceValue, badge);
    }
    // getResourceName converts the failing id for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
