/*
 * Binds one country row layout, R.layout.item_country_code, to its name text, code text and flag
 * image. Unlike the screen bindings, the ConstraintLayout root is a public field, and getRoot
 * returns it typed as ConstraintLayout, so callers need no cast.
 */
package com.velrato.feature_countries_code.databinding;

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

import com.velrato.feature_countries_code.R;

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final ImageView flagImage;

  /**
   * The parameter order differs from the field order. bind passes flagImage, countryName,
   * countryCode and then the root, which matches this signature.
   */
  public ItemCountryCodeBinding(@NonNull ImageView flagImage, @NonNull TextView countryName,
      @NonNull TextView countryCode, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.countryCode = countryCode;
    this.flagImage = flagImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root for bind. The
    // optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the missing view's ID, which is then turned
    // into a resource name for the exception.
    int id;
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.countryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      return new ItemCountryCodeBinding(flagImage, countryName, countryCode,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
