/*
 * Binds one bottom bar item layout. inflate builds the view from its layout resource and passes it
 * to bind, which confirms that the image child and the text child exist and then wraps the root
 * LinearLayout. The children are only checked, not stored, so callers reach them through the root.
 * A missing child aborts with a NullPointerException naming its resource, reported through the id
 * assigned just before each lookup.
 */
package com.velrato.feature_second_phone_bottom_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_bottom_bar.R;

public final class ViewBottomBarSpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public ViewBottomBarSpItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBarSpItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_txt;
      TextView itemTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemTxt == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException once both children have been found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ViewBottomBarSpItemBinding(rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBottomBarSpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBarSpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the parent's layout parameters
    // during inflation while leaving attachment to the caller's flag.
    View root = inflater.inflate(R.layout.view_bottom_bar_sp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
