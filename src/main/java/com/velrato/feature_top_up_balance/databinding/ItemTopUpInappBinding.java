/*
 * Binds a list-item layout whose root is a ConstraintLayout holding one required TextView,
 * itemTitle. inflate always ends in bind, which returns a binding with both views or throws a
 * NullPointerException naming the missing resource.
 */
package com.velrato.feature_top_up_balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTopUpInappBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, which keep a private root, this one is a public field that
   * getRoot also returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView itemTitle;

  public ItemTopUpInappBinding(@NonNull ConstraintLayout root, @NonNull TextView itemTitle) {
    this.root = root;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopUpInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopUpInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624207, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpInappBinding bind(@NonNull View rootView) {
    // With only one required view, this checks the lookup directly instead of using a labeled
    // block. The id literal is repeated so the error path can name it.
    TextView itemTitle = ViewBindings.findChildViewById(rootView, 2131429114);
    if (itemTitle == null) {
      int id = 2131429114;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new ItemTopUpInappBinding((ConstraintLayout) rootView, itemTitle);
  }
}
