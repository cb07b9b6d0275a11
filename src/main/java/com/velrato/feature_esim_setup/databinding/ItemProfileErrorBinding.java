/*
 * View binding for the eSIM profile error item. bind confirms that the LinearLayout root contains
 * a required TextView, then keeps only the root and exposes no child fields. inflate builds the
 * layout and sends its root through the same check.
 */
package com.velrato.feature_esim_setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfileErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProfileErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
    @NonNull
    public static ItemProfileErrorBinding bind(@NonNull View rootView) {
        LinearLayout linearLayout = (LinearLayout) rootView;
        // The child is looked up only to validate the layout and is not stored afterwards.
        if (((TextView) ViewBindings.findChildViewById(rootView, 2131362371)) != null) {
            return new ItemProfileErrorBinding((LinearLayout) rootView);
        }
        // The message carries the resource name of the missing TextView, so a mismatch between
        // layout and binding is easy to locate.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362371)));
    }

    @NonNull
    public static ItemProfileErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the item root; when attachment is
        // requested, addView does it and parent must not be null.
        View root = inflater.inflate(2131558473, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
