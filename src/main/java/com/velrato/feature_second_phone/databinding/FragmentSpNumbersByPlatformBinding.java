/*
 * Binds the views of the fragment_sp_numbers_by_platform layout into final fields, following the
 * same path: inflate calls bind, or bind is given an inflated root. bind checks the required ids
 * in order and wraps the included empty-search layout in a ViewEmptySearchBinding. It builds the
 * instance only if all of them are found; otherwise it throws with the name of the first missing
 * id. The root view stays private and is reached only through getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.databinding.ViewEmptySearchBinding;
import com.velrato.core_resources.widgets.ErrorView;
import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_second_phone.R;

public final class FragmentSpNumbersByPlatformBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the RecyclerView at R.id.numbersList; the field named platformList is the one at
   * R.id.platformList.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View separator;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EsimLoaderView loader;

  /**
   * Nested binding over the subtree included at R.id.emptySearch.
   */
  @NonNull
  public final ViewEmptySearchBinding emptySearch;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation to the views it references
   * together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView platformList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  public FragmentSpNumbersByPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull View separator, @NonNull ErrorView errorView,
      @NonNull ImageView image, @NonNull EsimLoaderView loader,
      @NonNull ViewEmptySearchBinding emptySearch, @NonNull Group group,
      @NonNull RecyclerView platformList, @NonNull TextView title, @NonNull ImageView icon,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.list = list;
    this.separator = separator;
    this.errorView = errorView;
    this.image = image;
    this.loader = loader;
    this.emptySearch = emptySearch;
    this.group = group;
    this.platformList = platformList;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpNumbersByPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpNumbersByPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater; a non-null parent only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_sp_numbers_by_platform, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpNumbersByPlatformBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block can report it.
    int id;
    missingId: {
      // The first null lookup ends the block; later ids are not checked, so the message names only
      // the earliest missing view.
      id = R.id.numbersList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ipPlaceholder;
      // R.id.ipPlaceholder and R.id.whatsApp must both exist or bind throws, yet neither is kept
      // in a field.
      FragmentContainerView ipPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ipPlaceholder == null) {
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
      // The ViewEmptySearchBinding is built only after the included view was found.
      ViewEmptySearchBinding binding_emptySearch = ViewEmptySearchBinding.bind(emptySearch);

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.platformList;
      RecyclerView platformList = ViewBindings.findChildViewById(rootView, id);
      if (platformList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.whatsApp;
      ImageView whatsApp = ViewBindings.findChildViewById(rootView, id);
      if (whatsApp == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout; the arguments
      // fill fields by position.
      return new FragmentSpNumbersByPlatformBinding((ConstraintLayout) rootView, list, separator,
          errorView, image, loader, binding_emptySearch, group, platformList, title, icon,
          subtitle);
    }
    // Resolves the failing id to its resource name, so the NullPointerException below names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
