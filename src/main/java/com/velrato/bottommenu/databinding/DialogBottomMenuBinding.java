/*
 * Binds the bottom menu dialog layout to typed references for its root FrameLayout and five
 * required children. The inflate overloads create the layout and hand the root to bind. bind looks
 * up each child by id and either builds the binding or throws naming the first missing view.
 * Callers then reach views through the public fields and getRoot instead of repeated lookups.
 */
package com.velrato.bottommenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.bottommenu.AddMenuItemView;
import com.velrato.bottommenu.R;

public final class DialogBottomMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddMenuItemView addMenuItemPrimary;

  @NonNull
  public final AddMenuItemView addMenuItemSecondary;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final ImageView iconImage;

  /**
   * Parameter order differs from field order, icon image second and secondary menu item last, so
   * callers must pass views in this signature's order rather than the field order.
   */
  public DialogBottomMenuBinding(@NonNull FrameLayout rootView,
      @NonNull AddMenuItemView addMenuItemPrimary, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout containerLayout, @NonNull NestedScrollView contentScroll,
      @NonNull AddMenuItemView addMenuItemSecondary) {
    this.rootView = rootView;
    this.addMenuItemPrimary = addMenuItemPrimary;
    this.addMenuItemSecondary = addMenuItemSecondary;
    this.containerLayout = containerLayout;
    this.contentScroll = contentScroll;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs. Attaching is done separately afterwards. Passing attachToParent as true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming the view that was missing.
    missingId: {
      // Lookups run in this order, so if both menu items are missing, only the primary one is
      // reported.
      id = R.id.add_menu_item_primary;
      AddMenuItemView addMenuItemPrimary = ViewBindings.findChildViewById(rootView, id);
      if (addMenuItemPrimary == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.add_menu_item_secondary;
      AddMenuItemView addMenuItemSecondary = ViewBindings.findChildViewById(rootView, id);
      if (addMenuItemSecondary == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; binding any other root view throws
      // ClassCastException here.
      return new DialogBottomMenuBinding((FrameLayout) rootView, addMenuItemPrimary, iconImage,
          containerLayout, contentScroll, addMenuItemSecondary);
    }
    // Converts the numeric id into its resource name so the exception message identifies the view,
    // for example the content scroll id when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
