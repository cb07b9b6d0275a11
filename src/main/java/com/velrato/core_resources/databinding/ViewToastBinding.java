/*
 * View binding for the view_toast layout, whose root is a single TextView. inflate() builds the
 * view, optionally attaches it, and hands it to bind(), which checks the root's type and returns a
 * binding that keeps the root view.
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

public final class ViewToastBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  private ViewToastBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ViewToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView view = (TextView) rootView;

    return new ViewToastBinding(view);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.view_toast, parent, false);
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
