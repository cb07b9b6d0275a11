/*
 * View binding for a country list row. It inflates the row layout, finds a TextView for the
 * country name and an ImageView for the flag, and keeps both alongside the ConstraintLayout root.
 * Both inflate overloads end in bind, which fails immediately if either child is absent.
 */
package com.velrato.feature_countries_code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCountryNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView flagIcon;

  private ItemCountryNameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryName,
      @NonNull ImageView flagIcon) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.flagIcon = flagIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
    @NonNull
    public static ItemCountryNameBinding bind(@NonNull View rootView) {
        // i always holds the ID being looked up, so the exception names the first missing view. If
        // countryName is found but flagIcon is not, i has already moved to 2131362130, and that
        // resource name is reported.
        int i = 2131361993;
        TextView countryName = (TextView) ViewBindings.findChildViewById(rootView, 2131361993);
        if (countryName != null) {
            i = 2131362130;
            ImageView flagIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362130);
            if (flagIcon != null) {
                // The cast assumes the root is a ConstraintLayout, and any other root type throws
                // ClassCastException.
                return new ItemCountryNameBinding((ConstraintLayout) rootView, countryName, flagIcon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemCountryNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryNameBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the layout take its params from parent yet
        // return the row itself; attachToRoot true would return parent instead, and bind would
        // search the wrong view.
        View root = inflater.inflate(2131558472, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
