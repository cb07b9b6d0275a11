/*
 * View binding for the dialog_bottom_options_bottom_item layout, whose root is a single TextView.
 * inflate() creates the view, optionally adds it to a parent, and passes it to bind(), which
 * checks the root's type and returns a binding that keeps the root.
 */
package com.velrato.core_resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrato.core_resources.R;

public final class DialogBottomOptionsBottomItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  private DialogBottomOptionsBottomItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogBottomOptionsBottomItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView view = (TextView) rootView;

    return new DialogBottomOptionsBottomItemBinding(view);
  }

  @NonNull
  public static DialogBottomOptionsBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomOptionsBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_options_bottom_item, parent, false);
    // Relies on parent being non-null when attachToParent is true; the one-argument overload
    // passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
