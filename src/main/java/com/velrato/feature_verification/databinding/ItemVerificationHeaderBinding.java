/*
 * Binds item_verification_header, the section header row of the user-details list: a LinearLayout
 * root with its title and description texts. bind throws with the missing view's name when the
 * layout lacks one of them.
 */
package com.velrato.feature_verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_verification.R;

/**
 * Holds the header row's views for callers. Instances come from inflate or bind, or from the
 * constructor with views already found.
 */
public final class ItemVerificationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  public ItemVerificationHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView description) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the params written on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerificationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards lets bind get the header row itself
    // rather than parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_verification_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerificationHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw with id still holding the view just missed. title is checked
    // before description, so when both are absent only title is named.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root, or the cast throws ClassCastException.
      return new ItemVerificationHeaderBinding((LinearLayout) rootView, title, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
