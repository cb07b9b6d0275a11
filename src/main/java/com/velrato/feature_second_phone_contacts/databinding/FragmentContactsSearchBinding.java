/*
 * Gives typed access to the fragment_contacts_search layout: back, clear and search icons, the
 * input field, two Groups, an overlay view, result title and count, empty-state text and a
 * ViewPager2 of results. inflate creates the tree and passes it to bind. bind checks thirteen ids
 * in a fixed order and stops at the first missing one. It exposes eleven of those views plus the
 * root. Several fields come from ids shared with the contacts list layout (tabTitle, tabCounter,
 * contactsPager), so the field names differ from the ids.
 */
package com.velrato.feature_second_phone_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velrato.feature_second_phone_contacts.R;

public final class FragmentContactsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Group searchGroup;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView resultCount;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ViewPager2 resultsPager;

  /**
   * Arguments must match this order exactly; several share a type (ImageView, Group, TextView), so
   * a swap still compiles.
   */
  public FragmentContactsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView clearIcon,
      @NonNull ImageView searchIcon, @NonNull EditText searchInput,
      @NonNull Group searchGroup, @NonNull View overlay, @NonNull TextView resultTitle,
      @NonNull TextView resultCount, @NonNull Group emptyGroup, @NonNull TextView emptyText,
      @NonNull ViewPager2 resultsPager) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchGroup = searchGroup;
    this.overlay = overlay;
    this.resultTitle = resultTitle;
    this.resultCount = resultCount;
    this.emptyGroup = emptyGroup;
    this.emptyText = emptyText;
    this.resultsPager = resultsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps only the layout params it declares itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives correct layout params; attachment then happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(com.velrato.feature_second_phone_contacts.R.layout.fragment_contacts_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom; the first null decides the reported id.
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      // helpIcon, read here as filterIcon, is required but not kept in the holder.
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchGroup;
      Group searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      // The overlay field is the view with the divider id, typed as plain View.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      // resultTitle comes from the tabTitle id, resultCount from tabCounter and resultsPager from
      // contactsPager.
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.topSelector;
      // topSelector is checked only for presence and is not stored.
      LinearLayout selectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectorContainer == null) {
        break missingId;
      }

      id = R.id.tabCounter;
      TextView resultCount = ViewBindings.findChildViewById(rootView, id);
      if (resultCount == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      // emptyGroup is a ConstraintLayout Group, required here even though it draws nothing itself.
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.contactsPager;
      ViewPager2 resultsPager = ViewBindings.findChildViewById(rootView, id);
      if (resultsPager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentContactsSearchBinding((ConstraintLayout) rootView, backIcon, clearIcon,
          searchIcon, searchInput, searchGroup, overlay, resultTitle, resultCount, emptyGroup,
          emptyText, resultsPager);
    }
    // id still holds the lookup that broke out. Example: if searchInput is absent, the message
    // names searchInput and searchGroup is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
