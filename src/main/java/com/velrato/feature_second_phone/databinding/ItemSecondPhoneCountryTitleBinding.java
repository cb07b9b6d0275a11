/*
 * Binds the item_second_phone_country_title layout, a lone TextView that serves as both the only
 * field and the root. The inflate overloads inflate the layout and hand it to bind, which checks
 * for null and casts the root to a TextView.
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

public final class ItemSecondPhoneCountryTitleBinding implements ViewBinding {
  @NonNull
  public final TextView titleText;

  public ItemSecondPhoneCountryTitleBinding(@NonNull TextView titleText) {
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    // The title text view is the whole layout, so it is what a caller attaches when adding the
    // root.
    return titleText;
  }

  @NonNull
  public static ItemSecondPhoneCountryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned view has no container LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondPhoneCountryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.item_second_phone_country_title, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondPhoneCountryTitleBinding bind(@NonNull View rootView) {
    // Fails fast on null with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemSecondPhoneCountryTitleBinding((TextView) rootView);
  }
}
