/*
 * Wraps the view_md_extra_item layout, whose root is a single TextView, so extraText and getRoot
 * are the same object. Both inflate overloads end in bind, which casts the root and throws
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

public final class ViewMdExtraItemBinding implements ViewBinding {
  @NonNull
  public final TextView extraText;

  public ViewMdExtraItemBinding(@NonNull TextView extraText) {
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return extraText;
  }

  @NonNull
  public static ViewMdExtraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMdExtraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached with the parent's layout params; the manual attach below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_md_extra_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMdExtraItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewMdExtraItemBinding((TextView) rootView);
  }
}
