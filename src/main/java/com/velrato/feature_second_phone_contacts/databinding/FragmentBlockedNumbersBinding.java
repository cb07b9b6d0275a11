/*
 * Gives typed access to the fragment_blocked_numbers layout. inflate creates the view tree and
 * passes it to bind, which checks eight ids in a fixed order. It keeps five of those views plus
 * the root and throws on the first one that is missing. The remaining three ids are required by
 * the layout but not exposed. The blockedList, listContainer and divider fields give callers the
 * list area, and backIcon gives them the header.
 */
package com.velrato.feature_second_phone_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_contacts.R;

public final class FragmentBlockedNumbersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView blockedList;

  @NonNull
  public final View divider;

  /**
   * Arguments must follow the constructor's order; bind is the only shown caller and passes them
   * that way.
   */
  public FragmentBlockedNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull LinearLayout contentContainer,
      @NonNull FrameLayout listContainer, @NonNull RecyclerView blockedList,
      @NonNull View divider) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.contentContainer = contentContainer;
    this.listContainer = listContainer;
    this.blockedList = blockedList;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added with
    // addView, which throws if parent is null.
    View root = inflater.inflate(com.velrato.feature_second_phone_contacts.R.layout.fragment_blocked_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockedNumbersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // helpIcon is required but dropped after the check, as are addIcon and titleText below.
      // Removing any of them from the layout makes bind throw even though no field uses them.
      id = R.id.helpIcon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.listContainer;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The blockedList field is filled from the contactsList id.
      id = R.id.contactsList;
      RecyclerView blockedList = ViewBindings.findChildViewById(rootView, id);
      if (blockedList == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any widget with the divider id satisfies this check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Root is cast to ConstraintLayout, so the layout's top element must be one or this line
      // throws ClassCastException.
      return new FragmentBlockedNumbersBinding((ConstraintLayout) rootView, backIcon,
          contentContainer, listContainer, blockedList, divider);
    }
    // id holds whichever lookup broke out, so the message names exactly one view, the first
    // missing in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
