/*
 * Binds the search field layout: inflate produces the view tree, bind finds the search icon, the
 * separator and the text input by resource ID, and the constructor keeps them in public fields for
 * callers. FragmentHeaderSearchBinding.bind also calls bind directly on one of its child views, so
 * that child must hold all three views. The first lookup that returns null stops binding and
 * throws a NullPointerException naming the missing ID.
 */
package com.velrato.widget_header_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHeaderSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View separator;

  /**
   * The arguments are not in field order. bind passes icon, separator, then input, matching this
   * signature.
   */
  public ViewHeaderSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView searchIcon,
      @NonNull View separator, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.separator = separator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself and not the parent. Attaching
    // happens by hand on the next lines.
    View root = inflater.inflate(2131624372, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when several views are missing, the error names the first
    // one checked, the icon ID.
    missingId: {
      id = 2131427768;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131428354;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131428871;
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws a ClassCastException.
      return new ViewHeaderSearchBinding((FrameLayout) rootView, searchIcon, separator, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
