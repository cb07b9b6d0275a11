/*
 * Binds the country-code screen layout to typed views. inflate builds the tree from
 * R.layout.fragment_countries_code, and bind resolves each required child by ID, throwing with the
 * resource name of the first one missing. The noResults child is not kept as a plain view: it is
 * wrapped in a nested ViewEmptySearchBinding before the remaining lookups run.
 */
package com.velrato.feature_countries_code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.databinding.ViewEmptySearchBinding;
import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_countries_code.R;

public final class FragmentCountriesCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EsimLoaderView loader;

  @NonNull
  public final ViewEmptySearchBinding emptySearch;

  @NonNull
  public final RecyclerView countriesList;

  @NonNull
  public final TextView hintText;

  public FragmentCountriesCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull EsimLoaderView loader,
      @NonNull ViewEmptySearchBinding emptySearch, @NonNull RecyclerView countriesList,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.container = container;
    this.loader = loader;
    this.emptySearch = emptySearch;
    this.countriesList = countriesList;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountriesCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountriesCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent. The
    // optional attach happens through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_countries_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountriesCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break the error message names the child that was missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The fragment container view must be present for bind to succeed, but the binding does not
      // keep it.
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.loader;
      EsimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.noResults;
      View noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }
      // Runs only once noResults has been found, and before countriesList and hintText are
      // checked, so anything it raises surfaces ahead of those lookups.
      ViewEmptySearchBinding emptySearch = ViewEmptySearchBinding.bind(noResults);

      id = R.id.countriesList;
      RecyclerView countriesList = ViewBindings.findChildViewById(rootView, id);
      if (countriesList == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type fails here with
      // a ClassCastException.
      return new FragmentCountriesCodeBinding((ConstraintLayout) rootView, container, loader,
          emptySearch, countriesList, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
