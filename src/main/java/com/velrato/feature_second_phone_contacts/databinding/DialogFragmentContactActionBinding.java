/*
 * Gives typed access to the views of the dialog_fragment_contact_action layout. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up each required child by id and
 * builds the holder only when every one is present; otherwise it throws, naming the first id it
 * could not find. The holder keeps the root plus icon, title and actionList.
 */
package com.velrato.feature_second_phone_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_contacts.R;

public final class DialogFragmentContactActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final TextView title;

  /**
   * Parameter order differs from field order: callers must pass icon, title, root, then
   * actionList.
   */
  public DialogFragmentContactActionBinding(@NonNull ImageView icon, @NonNull TextView title,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView actionList) {
    this.rootView = rootView;
    this.icon = icon;
    this.actionList = actionList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentContactActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentContactActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params, while attaching is left to the addView below. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(com.velrato.feature_second_phone_contacts.R.layout.dialog_fragment_contact_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentContactActionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The actionList field is filled from the contactsList id.
      id = R.id.contactsList;
      RecyclerView actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The barrier is looked up only so that binding fails when it is absent; it is not kept in
      // the holder.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      return new DialogFragmentContactActionBinding(icon, title, (ConstraintLayout) rootView,
          actionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
