/*
 * Binds a pin code layout whose views are added straight into a parent the caller supplies.
 * inflate attaches the layout's children to that parent, then bind checks that a hidden EditText
 * and a LinearLayout selector exist under it. Only the root view is kept. The checked children are
 * not stored, so callers must look them up again to use them.
 */
package com.velrato.widget_pin_code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PinCodeLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public PinCodeLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag here: inflating into a parent always attaches, and the parent itself
   * becomes the binding root.
   */
  @NonNull
  public static PinCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no flag adds the layout's views to parent. That is why bind runs
    // on parent rather than on a separate inflated root.
    inflater.inflate(2131624336, parent);
    return bind(parent);
  }

  @NonNull
  public static PinCodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428316;
      EditText hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = 2131428698;
      LinearLayout inputSelector = ViewBindings.findChildViewById(rootView, id);
      if (inputSelector == null) {
        break missingId;
      }

      // The binding's root is whatever view was passed in, which after inflate is the caller's
      // parent.
      return new PinCodeLayoutBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
