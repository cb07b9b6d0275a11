/*
 * Binds the bottom bar layout to typed references. inflate builds the view tree from the layout
 * resource and hands it to bind. bind checks that five child views exist, then wraps the root
 * ConstraintLayout. Only one child reference is kept in the public field; the others are checked
 * for presence and then dropped. A missing child stops binding with a NullPointerException
 * carrying that child's resource name, so the layout and this binding must change together.
 */
package com.velrato.feature_second_phone_bottom_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_bottom_bar.R;

public final class ViewBottomBarSpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View sf;

  public ViewBottomBarSpBinding(@NonNull ConstraintLayout rootView, @NonNull View sf) {
    this.rootView = rootView;
    this.sf = sf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBarSpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.sf;
      FrameLayout sf = ViewBindings.findChildViewById(rootView, id);
      if (sf == null) {
        break missingId;
      }

      id = R.id.sf_img;
      ImageView sfImg = ViewBindings.findChildViewById(rootView, id);
      if (sfImg == null) {
        break missingId;
      }

      id = R.id.sf_txt;
      View sfTxt = ViewBindings.findChildViewById(rootView, id);
      if (sfTxt == null) {
        break missingId;
      }

      id = R.id.sf_v_group;
      LinearLayout sfVGroup = ViewBindings.findChildViewById(rootView, id);
      if (sfVGroup == null) {
        break missingId;
      }

      id = R.id.vf;
      FrameLayout vf = ViewBindings.findChildViewById(rootView, id);
      if (vf == null) {
        break missingId;
      }

      // The cast needs the passed root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all five lookups have passed.
      return new ViewBottomBarSpBinding((ConstraintLayout) rootView, sf);
    }
    // id still holds the identifier of the lookup that failed, because each step assigns it before
    // searching, so the message names exactly the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBottomBarSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBarSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters without adding the view; the
    // explicit addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.view_bottom_bar_sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
