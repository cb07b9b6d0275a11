/*
 * View binding for the view_bottom_bar_item layout: inflate() builds the view and calls bind(),
 * which requires three children (item_img, item_subtitle, item_title) and reports the first
 * missing one by resource name in a NullPointerException. The binding keeps only the root
 * ConstraintLayout; the child lookups are presence checks.
 */
package com.velrato.widget_bottom_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.widget_bottom_bar.R;

public final class ViewBottomBarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  public ViewBottomBarItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; a true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_bottom_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBarItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first missing child in the
    // order img, subtitle, title.
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The children found above are not stored; callers that need them must look them up again
      // from getRoot().
      return new ViewBottomBarItemBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
