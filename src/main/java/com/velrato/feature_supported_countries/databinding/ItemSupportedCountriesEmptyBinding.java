/*
 * Wraps the empty-state row layout, whose root is a LinearLayout with no child views referenced,
 * so bind only checks and casts the root; inflate builds item_supported_countries_empty and routes
 * it through bind.
 */
package com.velrato.feature_supported_countries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrato.feature_supported_countries.R;

public final class ItemSupportedCountriesEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSupportedCountriesEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportedCountriesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportedCountriesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching happens afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_supported_countries_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportedCountriesEmptyBinding bind(@NonNull View rootView) {
    // This guard runs despite @NonNull: a null root gives a NullPointerException naming rootView,
    // and a root that is not a LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSupportedCountriesEmptyBinding((LinearLayout) rootView);
  }
}
