/*
 * Wraps a layout whose root is itself a TextView. There are no children to look up, so bind only
 * checks the root and casts it.
 */
package com.velrato.feature_second_phone_chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemChatDateBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemChatDateBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemChatDateBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" for a null argument. Without this
    // check a null argument would slip through the cast unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemChatDateBinding((TextView) rootView);
  }

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624129, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
