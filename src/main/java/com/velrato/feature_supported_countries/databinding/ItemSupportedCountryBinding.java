/*
 * Binds one country row: inflate builds item_supported_country, and bind finds the name, flag and
 * dialing-code views under the LinearLayout root and returns them as typed fields. The root is
 * exposed both as supportedCountriesLayout and through getRoot. An adapter can fill the three
 * child views and use the root as the row.
 */
package com.velrato.feature_supported_countries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_supported_countries.R;

public final class ItemSupportedCountryBinding implements ViewBinding {
  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayout supportedCountriesLayout;

  @NonNull
  public final TextView supportedCountryDialingCode;

  /**
   * The parameter order (flag, layout, name, dialing code) differs from the field order, so
   * callers must match positions, not field declarations.
   */
  public ItemSupportedCountryBinding(@NonNull ImageView countryFlag,
      @NonNull LinearLayout supportedCountriesLayout, @NonNull TextView countryName,
      @NonNull TextView supportedCountryDialingCode) {
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.supportedCountriesLayout = supportedCountriesLayout;
    this.supportedCountryDialingCode = supportedCountryDialingCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return supportedCountriesLayout;
  }

  @NonNull
  public static ItemSupportedCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportedCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; the manual addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_supported_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportedCountryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run name, then flag, then dialing code, and id is set before each one, so the first
    // missing view is the one reported. For example, a row lacking both flag and dialing code
    // reports countryFlag.
    missingId: {
      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.countryFlag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.supportedCountryDialingCode;
      TextView supportedCountryDialingCode = ViewBindings.findChildViewById(rootView, id);
      if (supportedCountryDialingCode == null) {
        break missingId;
      }

      // The root cast comes after the child lookups, so a missing child is reported before a wrong
      // root type raises ClassCastException.
      LinearLayout supportedCountriesLayout = (LinearLayout) rootView;

      return new ItemSupportedCountryBinding(countryFlag, supportedCountriesLayout, countryName,
          supportedCountryDialingCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
