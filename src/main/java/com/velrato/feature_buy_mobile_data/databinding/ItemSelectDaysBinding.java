/*
 * Wraps the item_select_days layout, whose root is a single TextView, so daysText and getRoot are
 * the same object. Both inflate overloads end in bind, which casts the root and throws
 * ClassCastException if it is not a TextView.
 */
package com.velrato.feature_buy_mobile_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrato.feature_buy_mobile_data.R;

public final class ItemSelectDaysBinding implements ViewBinding {
  @NonNull
  public final TextView daysText;

  public ItemSelectDaysBinding(@NonNull TextView daysText) {
    this.daysText = daysText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return daysText;
  }

  @NonNull
  public static ItemSelectDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.item_select_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDaysBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSelectDaysBinding((TextView) rootView);
  }
}
