/*
 * View binding for the view_bottom_bar_item_middle layout, whose root is a FrameLayout: inflate()
 * builds the view and calls bind(), which requires item_img and item_title to exist. The first
 * missing child is reported by resource name in a NullPointerException, and only the root is kept
 * on the binding.
 */
package com.velrato.widget_bottom_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.widget_bottom_bar.R;

public final class ViewBottomBarItemMiddleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public ViewBottomBarItemMiddleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBarItemMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBarItemMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_bottom_bar_item_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBarItemMiddleBinding bind(@NonNull View rootView) {
    int id;
    // If item_img is missing, the check stops there and item_title is never looked up, so the
    // error names item_img even if both are absent.
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, unlike the other two bar bindings,
      // which cast to ConstraintLayout.
      return new ViewBottomBarItemMiddleBinding((FrameLayout) rootView);
    }
    // Reached only through a break, with id holding the first missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
