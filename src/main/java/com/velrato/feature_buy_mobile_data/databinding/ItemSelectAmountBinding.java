/*
 * Wraps the item_select_amount layout, whose root is itself one TextView, so amountText and
 * getRoot return the same object. Both inflate overloads end in bind, which only casts the root
 * and so throws ClassCastException if that root is not a TextView.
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

public final class ItemSelectAmountBinding implements ViewBinding {
  @NonNull
  public final TextView amountText;

  public ItemSelectAmountBinding(@NonNull TextView amountText) {
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return amountText;
  }

  @NonNull
  public static ItemSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAmountBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemSelectAmountBinding((TextView) rootView);
  }
}
