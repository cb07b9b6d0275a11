/*
 * Binds item_verification_field, one input row of the verification forms: a LinearLayout root with
 * the row's label, title and description texts, the text field layout (fieldLayout) around the
 * field's edit text (fieldEt), and the input of the document forms (inputView). bind throws with
 * the missing view's name when the layout lacks one of them.
 */
package com.velrato.feature_verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velrato.feature_verification.R;

/**
 * Keeps direct references to the row's views so callers need no lookups of their own. Instances
 * come from inflate or bind, or from the constructor when the views are already at hand.
 */
public final class ItemVerificationFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputLayout fieldLayout;

  @NonNull
  public final EditText fieldEt;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given and checks nothing; the null checks live in bind.
   */
  public ItemVerificationFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView description, @NonNull TextInputLayout fieldLayout,
      @NonNull EditText fieldEt, @NonNull EditText inputView, @NonNull TextView title) {
    this.rootView = rootView;
    this.label = label;
    this.description = description;
    this.fieldLayout = fieldLayout;
    this.fieldEt = fieldEt;
    this.inputView = inputView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificationFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params written on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerificationFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with false and the root is added by hand. This way the params
    // are built for parent, and bind still gets the row itself rather than parent.
    View root = inflater.inflate(R.layout.item_verification_field, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerificationFieldBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up, so after a break it names the view that was not found.
    int id;
    // Each break jumps past the return to the throw below. Views are checked in order: label,
    // description, fieldLayout, fieldEt, inputView, title. Only the first missing one is reported,
    // so if both fieldEt and title are absent, the message names fieldEt.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fieldLayout;
      TextInputLayout fieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout == null) {
        break missingId;
      }

      id = R.id.fieldEt;
      EditText fieldEt = ViewBindings.findChildViewById(rootView, id);
      if (fieldEt == null) {
        break missingId;
      }

      id = R.id.inputView;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs rootView to be the LinearLayout root; any other view type throws
      // ClassCastException.
      return new ItemVerificationFieldBinding((LinearLayout) rootView, label, description,
          fieldLayout, fieldEt, inputView, title);
    }
    // getResourceName gives the id as "package:id/name", which is readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
