/*
 * View binding for the change-badge dialog layout. inflate builds the view tree and passes it to
 * bind. bind looks up each required child by ID and wraps the children in an instance whose fields
 * give typed access, and getRoot returns the top ConstraintLayout. Binding fails at once if any
 * required child is missing.
 */
package com.velrato.feature_change_esim_badge.databinding;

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
import com.velrato.feature_change_esim_badge.R;

public final class DialogFragmentChangeBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EsimLoaderView loaderView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView statusText;

  public DialogFragmentChangeBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull View divider, @NonNull ImageView icon,
      @NonNull EsimLoaderView loaderView, @NonNull EditText nameInput,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.icon = icon;
    this.loaderView = loaderView;
    this.nameInput = nameInput;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentChangeBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params of the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChangeBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root itself when asked. Because of this,
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_change_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentChangeBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the check, so breaking out of this block leaves id
    // naming the first missing view. For example, if the icon is absent, id is R.id.icon and the
    // message names that resource.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loader_view;
      EsimLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.status_hint;
      TextView statusHint = ViewBindings.findChildViewById(rootView, id);
      if (statusHint == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // This view is only tested for presence. No field keeps it, but binding still fails without
      // it.
      id = 2131429138;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new DialogFragmentChangeBadgeBinding((ConstraintLayout) rootView, titleText, divider,
          icon, loaderView, nameInput, statusText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
