/*
 * Binds the popup layout: its image, title, message, start/center/end buttons, a background view
 * and the vertical divider shown between start and end. inflate builds the view tree from a layout resource, and bind looks up ten
 * children by ID in a fixed order, building the binding only when every one is found. Two
 * guideline lookups must also succeed, but those views are not kept. Unlike the other bindings
 * here, the root field is private, so callers reach it only through getRoot.
 */
package com.velrato.widget_popup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPopupBinding implements ViewBinding {
  /**
   * Private, unlike the view fields. getRoot is the only way to read it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView popupCenterBtn;

  @NonNull
  public final ImageView popupIv;

  @NonNull
  public final TextView popupEndBtn;

  @NonNull
  public final TextView popupStartBtn;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TextView popupTv;

  @NonNull
  public final View verticalV;

  /**
   * This parameter order is the one bind uses: background, center and end buttons, image, start
   * button, title, message, then the vertical divider.
   */
  public FragmentPopupBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull TextView popupCenterBtn, @NonNull TextView popupEndBtn, @NonNull ImageView popupIv,
      @NonNull TextView popupStartBtn, @NonNull TextView popupTitle,
      @NonNull TextView popupTv, @NonNull View verticalV) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.popupCenterBtn = popupCenterBtn;
    this.popupEndBtn = popupEndBtn;
    this.popupIv = popupIv;
    this.popupStartBtn = popupStartBtn;
    this.popupTitle = popupTitle;
    this.popupTv = popupTv;
    this.verticalV = verticalV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the popup root and not the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(2131624081, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at the value that failed. For instance, if the center button is
    // absent, the first two checks have passed and the message names the center button resource.
    missingId: {
      id = 2131427997;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131428264;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = 2131428737;
      TextView popupCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupCenterBtn == null) {
        break missingId;
      }

      id = 2131428738;
      TextView popupEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupEndBtn == null) {
        break missingId;
      }

      id = 2131428739;
      ImageView popupIv = ViewBindings.findChildViewById(rootView, id);
      if (popupIv == null) {
        break missingId;
      }

      id = 2131428740;
      TextView popupStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupStartBtn == null) {
        break missingId;
      }

      id = 2131428742;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = 2131428744;
      TextView popupTv = ViewBindings.findChildViewById(rootView, id);
      if (popupTv == null) {
        break missingId;
      }

      // This guideline is checked after the message, so a layout missing both it and the vertical
      // divider reports this ID.
      id = 2131429003;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = 2131429262;
      View verticalV = ViewBindings.findChildViewById(rootView, id);
      if (verticalV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new FragmentPopupBinding((ConstraintLayout) rootView, backgroundView, popupCenterBtn, popupEndBtn, popupIv, popupStartBtn, popupTitle, popupTv, verticalV);
    }
    // Runs only when a lookup fails, and turns the ID left in id into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
