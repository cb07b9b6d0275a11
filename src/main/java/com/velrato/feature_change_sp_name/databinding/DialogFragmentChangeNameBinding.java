/*
 * Binds the change-name dialog layout to typed view references. inflate builds the view tree from
 * R.layout.dialog_fragment_change_name and hands its root to bind. bind looks up each required
 * child by ID and either builds the binding or throws an exception naming the first missing ID.
 * Callers reach the tree through getRoot and the public fields.
 */
package com.velrato.feature_change_sp_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_change_sp_name.R;

public final class DialogFragmentChangeNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EsimLoaderView loader;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView saveButton;

  public DialogFragmentChangeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull View divider, @NonNull ImageView clearIcon,
      @NonNull EsimLoaderView loader, @NonNull EditText nameInput, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.clearIcon = clearIcon;
    this.loader = loader;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, inflate would return the
    // parent, and bind needs the layout's own root, so the attach is done separately by addView
    // below.
    View root = inflater.inflate(R.layout.dialog_fragment_change_name, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChangeNameBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it names the child that was missing.
    int id;
    // The lookups run in order and the first null breaks out of this labeled block, so only a
    // complete set of views reaches the constructor.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.loader;
      EsimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // nameHint and titleSubText are not stored in the binding, but if either is absent bind
      // still throws.
      id = R.id.nameHint;
      TextView nameHint = ViewBindings.findChildViewById(rootView, id);
      if (nameHint == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleSubText;
      TextView titleSubText = ViewBindings.findChildViewById(rootView, id);
      if (titleSubText == null) {
        break missingId;
      }

      return new DialogFragmentChangeNameBinding((ConstraintLayout) rootView, titleText, divider,
          clearIcon, loader, nameInput, saveButton);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
