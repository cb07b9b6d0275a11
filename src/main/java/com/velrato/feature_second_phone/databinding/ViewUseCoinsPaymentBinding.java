/*
 * Binds the coins-payment layout. inflate creates the tree from a fixed layout and passes its root
 * to bind, which requires seven child views by id. It keeps four of them, plus the
 * ConstraintLayout root, in public final fields. A missing child ends binding with a
 * NullPointerException carrying the resource name of its id.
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

public final class ViewUseCoinsPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView iconView;

  /**
   * amountText and feeText are both TextViews, so their order matters and the compiler won't catch
   * a swap.
   */
  public ViewUseCoinsPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountText, @NonNull TextView feeText, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.feeText = feeText;
    this.infoLayout = infoLayout;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUseCoinsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUseCoinsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624382, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException in addView; the
    // inflate call itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUseCoinsPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The title, subtitle and label lookups gate binding just like the kept ones: if any of their
    // ids is absent, bind throws even though those views are not stored.
    missingId: {
      id = 2131427605;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427872;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131428820;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131429177;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = 2131429230;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131429231;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131429232;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ViewUseCoinsPaymentBinding((ConstraintLayout) rootView, amountText, feeText,
          infoLayout, iconView);
    }
    // id holds the last value assigned before the break. For example, if the fee view is absent,
    // the reported name is that of the id set just before the fee lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
