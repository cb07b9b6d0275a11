/*
 * Binds the nine child views of fragment_header_phone, plus the root, to final fields. Both
 * inflate overloads end in bind, which also serves a view inflated elsewhere. The binding keeps no
 * other state, so its fields are read directly once a call returns.
 */
package com.velrato.feature_second_phone_header.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_header.R;

/**
 * View binding of fragment_header_phone for HeaderPhoneFragment (the phone screen header): the
 * status bar strip, the back, history, contacts, dialer and clear buttons, the search group with
 * its text field, and the rounded container. bind looks each view up and throws, naming the
 * first one missing.
 */
public final class FragmentHeaderPhoneBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns; bind fills it by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView historyBtn;

  @NonNull
  public final ImageView contactsBtn;

  @NonNull
  public final ImageView dialerBtn;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final Group searchGr;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Private so that every instance comes from bind with all views already found non-null.
   */
  private FragmentHeaderPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull View statusBarSpace, @NonNull ImageView backBtn, @NonNull ImageView historyBtn,
      @NonNull ImageView contactsBtn, @NonNull ImageView dialerBtn, @NonNull ImageView clearBtn,
      @NonNull Group searchGr, @NonNull EditText searchEt,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.statusBarSpace = statusBarSpace;
    this.backBtn = backBtn;
    this.historyBtn = historyBtn;
    this.contactsBtn = contactsBtn;
    this.dialerBtn = dialerBtn;
    this.clearBtn = clearBtn;
    this.searchGr = searchGr;
    this.searchEt = searchEt;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are created for the root from a parent, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the call returns the layout's own root rather than
    // parent; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_header_phone, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true; the view is added
      // only after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderPhoneBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below; the return inside
    // is reached only when all nine views exist.
    missingId: {
      // The order of these lookups decides what is reported: with both historyBtn and searchEt
      // absent, the lookups stop at historyBtn and the message names only it.
      id = R.id.statusBarSpace;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.historyBtn;
      ImageView historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.contactsBtn;
      ImageView contactsBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactsBtn == null) {
        break missingId;
      }

      id = R.id.dialerBtn;
      ImageView dialerBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialerBtn == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.searchGr;
      Group searchGr = ViewBindings.findChildViewById(rootView, id);
      if (searchGr == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHeaderPhoneBinding((ConstraintLayout) rootView, statusBarSpace, backBtn,
          historyBtn, contactsBtn, dialerBtn, clearBtn, searchGr, searchEt, containerLayout);
    }
    // getResourceName gives the full package:type/entry name of the ID, for example one ending in
    // id/searchEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
