/*
 * Wraps a layout with no required children. bind only checks the root for null and casts it to
 * LinearLayout, and inflate creates that layout and forwards its root to bind.
 * ViewNumberInfoBinding also calls bind for its nested view.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewVerificationRequiredBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewVerificationRequiredBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerificationRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerificationRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624384, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerificationRequiredBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so a null root is the only failure with its own message; a
    // root that is not a LinearLayout fails the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewVerificationRequiredBinding((LinearLayout) rootView);
  }
}
