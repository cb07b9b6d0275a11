/*
 * Binds the supported-countries dialog layout to typed view references. inflate builds the tree
 * from R.layout.dialog_supported_countries and passes it to bind, which looks up the search header
 * and the RecyclerView by id and wraps them with the ConstraintLayout root. Callers read
 * searchView and supportedCountriesLayout from the result and show getRoot.
 */
package com.velrato.feature_supported_countries.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_supported_countries.R;
import com.velrato.widget_header.dialog.HeaderDialogSearchView;

public final class DialogSupportedCountriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderDialogSearchView searchView;

  @NonNull
  public final RecyclerView supportedCountriesLayout;

  public DialogSupportedCountriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderDialogSearchView searchView, @NonNull RecyclerView supportedCountriesLayout) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.supportedCountriesLayout = supportedCountriesLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportedCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportedCountriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the parent only supplies layout params and
    // attaching is done by hand below; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_supported_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportedCountriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break from this labelled block leaves id
    // naming the first view not found. For example, a layout lacking searchView reports that id
    // even if the RecyclerView is also absent.
    missingId: {
      id = R.id.searchView;
      HeaderDialogSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.supportedCountriesLayout;
      RecyclerView supportedCountriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportedCountriesLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and only after
      // both children were found.
      return new DialogSupportedCountriesBinding((ConstraintLayout) rootView, searchView,
          supportedCountriesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
