/*
 * Binds the item_platform_ic layout, whose root is a single ImageView, so that image is both the
 * only field and the value of getRoot. The inflate overloads inflate the layout and pass it to
 * bind, which performs no child lookups.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrato.feature_second_phone.R;

public final class ItemPlatformIcBinding implements ViewBinding {
  @NonNull
  public final ImageView iconImage;

  public ItemPlatformIcBinding(@NonNull ImageView iconImage) {
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    // The root is the icon itself, so callers that add the root to a container are adding this
    // ImageView.
    return iconImage;
  }

  @NonNull
  public static ItemPlatformIcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand below when asked, so root is always the ImageView rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_platform_ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformIcBinding bind(@NonNull View rootView) {
    // The null check fails fast with "rootView" as the message, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException here.
    return new ItemPlatformIcBinding((ImageView) rootView);
  }
}
