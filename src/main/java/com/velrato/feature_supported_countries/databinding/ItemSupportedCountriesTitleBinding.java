/*
 * Wraps the title row layout, whose root is itself a TextView, so the binding holds just that one
 * view; inflate builds item_supported_countries_title and bind checks and casts the root.
 */
package com.velrato.feature_supported_countries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrato.feature_supported_countries.R;

public final class ItemSupportedCountriesTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemSupportedCountriesTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportedCountriesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportedCountriesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only lends layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_supported_countries_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportedCountriesTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView; a root that is
    // not a TextView fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSupportedCountriesTitleBinding((TextView) rootView);
  }
}
