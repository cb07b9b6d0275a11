/*
 * Binds the phone-contacts list screen: inflate builds the tree from fragment_phone_contacts and
 * passes its root to bind. bind resolves six required children by id and returns an object holding
 * them, or throws naming the first one it could not find. Callers use the title, the search and
 * letters containers, the contacts list and the empty-state text through the public fields, and
 * getRoot for the ConstraintLayout root. The references are fixed at construction.
 */
package com.velrato.feature_second_phone_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_contacts.R;

public final class FragmentPhoneContactsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the inflated root to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactsTitleText;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final LinearLayout lettersContainer;

  @NonNull
  public final LinearLayout contactsContainer;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final TextView emptyStateText;

  /**
   * Stores the given references as they are; only bind checks that each one was found before
   * calling this.
   */
  public FragmentPhoneContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactsTitleText, @NonNull LinearLayout searchContainer,
      @NonNull LinearLayout lettersContainer, @NonNull LinearLayout contactsContainer,
      @NonNull RecyclerView contactsList, @NonNull TextView emptyStateText) {
    this.rootView = rootView;
    this.contactsTitleText = contactsTitleText;
    this.searchContainer = searchContainer;
    this.lettersContainer = lettersContainer;
    this.contactsContainer = contactsContainer;
    this.contactsList = contactsList;
    this.emptyStateText = emptyStateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than parent, which is what
    // bind needs; parent still supplies layout parameters, and the attach is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_phone_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneContactsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the missing
    // view; the lookups run in a fixed order, so the first absent view is the one reported.
    missingId: {
      id = R.id.contactsTitleText;
      TextView contactsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contactsTitleText == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.lettersContainer;
      LinearLayout lettersContainer = ViewBindings.findChildViewById(rootView, id);
      if (lettersContainer == null) {
        break missingId;
      }

      id = R.id.contactsContainer;
      LinearLayout contactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsContainer == null) {
        break missingId;
      }

      id = R.id.contactsList;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentPhoneContactsBinding((ConstraintLayout) rootView, contactsTitleText,
          searchContainer, lettersContainer, contactsContainer, contactsList, emptyStateText);
    }
    // Example: with contactsList absent, the break leaves id as R.id.contactsList, and the
    // exception text ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
