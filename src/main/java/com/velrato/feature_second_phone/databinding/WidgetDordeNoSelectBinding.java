/*
 * Binds the top-up selection widget. inflate builds the tree and hands its root to bind, which
 * requires six children by id in a fixed order. It stores all six, plus the ConstraintLayout root,
 * in public final fields. The first absent child stops binding with a NullPointerException that
 * names its resource.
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

public final class WidgetDordeNoSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View selectionView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Four of the seven parameters are TextViews, in the order price, detail, subtitle, title. bind
   * passes them in the same order, and a swap would compile without warning.
   */
  public WidgetDordeNoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceText, @NonNull TextView detailText, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull ImageView iconView, @NonNull View selectionView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.priceText = priceText;
    this.detailText = detailText;
    this.selectionView = selectionView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDordeNoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDordeNoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; a given parent only shapes the layout params.
    // attachToParent adds the root afterward and throws a NullPointerException if parent is null.
    View root = inflater.inflate(2131624387, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDordeNoSelectBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the title lookup returns null, id keeps the value assigned just before it
    // and the block exits, skipping the icon and selection lookups.
    missingId: {
      id = 2131427783;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131427936;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131428334;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428761;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428906;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131429160;
      View selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the inflated top
      // view to be a ConstraintLayout.
      return new WidgetDordeNoSelectBinding((ConstraintLayout) rootView, priceText, detailText,
          subtitleText, titleText, iconView, selectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
