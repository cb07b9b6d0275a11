/*
 * Wraps a layout whose root is itself a single TextView, so binding is only a null check and a
 * cast, with no child lookups. inflate creates the view and bind wraps it. The constructor is
 * private, so inflate and bind are the only ways to build one.
 */
package com.velrato.widget_pin_code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PintItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PintItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the TextView itself and not the parent. Attaching,
    // if asked for, is done by hand below.
    View root = inflater.inflate(2131624337, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PintItemBinding bind(@NonNull View rootView) {
    // This is the only check. No ID is verified, so any TextView is accepted, and any other view
    // type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PintItemBinding((TextView) rootView);
  }
}
