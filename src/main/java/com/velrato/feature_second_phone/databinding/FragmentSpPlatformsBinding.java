/*
 * Binds the five views of the fragment_sp_platforms layout into final fields, via inflate then
 * bind, or bind alone on an inflated root. bind checks six ids in order and wraps the included
 * empty-search layout in a ViewEmptySearchBinding. Any missing id makes it throw a
 * NullPointerException naming the first one that failed.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.databinding.ViewEmptySearchBinding;
import com.velrato.core_resources.widgets.ErrorView;
import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_second_phone.R;

public final class FragmentSpPlatformsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the TextView at R.id.platforms_title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final EsimLoaderView loader;

  @NonNull
  public final ViewEmptySearchBinding emptySearch;

  @NonNull
  public final RecyclerView list;

  public FragmentSpPlatformsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ErrorView errorView, @NonNull EsimLoaderView loader,
      @NonNull ViewEmptySearchBinding emptySearch, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.errorView = errorView;
    this.loader = loader;
    this.emptySearch = emptySearch;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpPlatformsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpPlatformsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater; a non-null parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_sp_platforms, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpPlatformsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the error path below, with id still set to
    // the failing lookup.
    missingId: {
      id = R.id.platforms_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.platforms_image;
      // R.id.platforms_image must exist or bind throws, but it is not stored in any field.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loader;
      EsimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.emptySearch;
      View emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }
      // Built only once the included view is known to exist.
      ViewEmptySearchBinding binding_emptySearch = ViewEmptySearchBinding.bind(emptySearch);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout; the arguments fill
      // fields by position.
      return new FragmentSpPlatformsBinding((ConstraintLayout) rootView, title, errorView, loader,
          binding_emptySearch, list);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
