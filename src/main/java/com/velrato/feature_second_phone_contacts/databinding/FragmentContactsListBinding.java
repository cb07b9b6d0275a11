/*
 * Gives typed access to the fragment_contacts_list layout: a tab title, a counter and a ViewPager2
 * of contacts under a ConstraintLayout root. inflate creates the views and always returns through
 * bind. bind checks five ids in order, keeps three of the views, and throws with the first missing
 * resource name. The helpIcon and topSelector views must exist but are not exposed.
 */
package com.velrato.feature_second_phone_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velrato.feature_second_phone_contacts.R;

public final class FragmentContactsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView tabCounter;

  @NonNull
  public final ViewPager2 contactsPager;

  /**
   * Takes the root first, then the views in field order; bind is the only shown caller.
   */
  public FragmentContactsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabTitle, @NonNull TextView tabCounter,
      @NonNull ViewPager2 contactsPager) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.tabCounter = tabCounter;
    this.contactsPager = contactsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching, if requested, is the addView below.
    View root = inflater.inflate(com.velrato.feature_second_phone_contacts.R.layout.fragment_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // helpIcon is read into a local named backIcon and, like topSelector, is checked but not
      // stored.
      id = R.id.helpIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.topSelector;
      LinearLayout topSelector = ViewBindings.findChildViewById(rootView, id);
      if (topSelector == null) {
        break missingId;
      }

      id = R.id.tabCounter;
      TextView tabCounter = ViewBindings.findChildViewById(rootView, id);
      if (tabCounter == null) {
        break missingId;
      }

      id = R.id.contactsPager;
      // contactsPager is looked up as a ViewPager2; any other widget type with this id fails when
      // assigned.
      ViewPager2 contactsPager = ViewBindings.findChildViewById(rootView, id);
      if (contactsPager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout.
      return new FragmentContactsListBinding((ConstraintLayout) rootView, tabTitle, tabCounter,
          contactsPager);
    }
    // The message carries the resource name, not the number, of the first id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
