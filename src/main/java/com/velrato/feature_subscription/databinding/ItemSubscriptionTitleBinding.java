/*
 * Binds a layout whose root is itself a TextView, so the binding holds only that view and
 * getRoot() returns it; bind does no child lookup, only a null check and a cast.
 */
package com.velrato.feature_subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrato.feature_subscription.R;

public final class ItemSubscriptionTitleBinding implements ViewBinding {
  @NonNull
  public final TextView titleText;

  public ItemSubscriptionTitleBinding(@NonNull TextView titleText) {
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return titleText;
  }

  @NonNull
  public static ItemSubscriptionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true adds the view to parent afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_subscription_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionTitleBinding bind(@NonNull View rootView) {
    // Explicit check, since with no children to search nothing else would reject a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSubscriptionTitleBinding((TextView) rootView);
  }
}
