/*
 * View binding for the eSIM profile loading item. bind checks that the FrameLayout root contains
 * an EsimLoaderView child and then keeps only the root. inflate creates the layout and passes it
 * through the same check, so callers always get a validated binding or an exception.
 */
package com.velrato.feature_esim_setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.velrato.core.ui.widgets.EsimLoaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfileLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemProfileLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
    @NonNull
    public static ItemProfileLoadingBinding bind(@NonNull View rootView) {
        FrameLayout frameLayout = (FrameLayout) rootView;
        // The loader view serves only as a presence check and is not kept as a field.
        if (((EsimLoaderView) ViewBindings.findChildViewById(rootView, 2131362206)) != null) {
            return new ItemProfileLoadingBinding((FrameLayout) rootView);
        }
        // Reached only when the loader child is missing, and names its resource in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131362206)));
    }

    @NonNull
    public static ItemProfileLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileLoadingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the item root rather than parent; attaching,
        // when asked for, happens afterwards and needs a non-null parent.
        View root = inflater.inflate(2131558474, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
