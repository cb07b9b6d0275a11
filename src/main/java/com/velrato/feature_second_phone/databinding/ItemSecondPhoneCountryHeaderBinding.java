/*
 * Binds the item_second_phone_country_header layout, whose root is a single TextView, so that view
 * is both the only field and what getRoot returns. The inflate overloads inflate it and call bind,
 * which only checks for null and casts the root.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrato.feature_second_phone.R;

public final class ItemSecondPhoneCountryHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView headerText;

  public ItemSecondPhoneCountryHeaderBinding(@NonNull TextView headerText) {
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // The header text view is the whole layout, so callers that add the root to a container are
    // adding it.
    return headerText;
  }

  @NonNull
  public static ItemSecondPhoneCountryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondPhoneCountryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching manually below keeps root equal to the
    // TextView that bind casts.
    View root = inflater.inflate(R.layout.item_second_phone_country_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondPhoneCountryHeaderBinding bind(@NonNull View rootView) {
    // Passing null throws a NullPointerException with the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView fails this cast with ClassCastException.
    return new ItemSecondPhoneCountryHeaderBinding((TextView) rootView);
  }
}
