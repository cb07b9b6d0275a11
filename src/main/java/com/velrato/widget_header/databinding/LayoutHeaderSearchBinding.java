/*
 * Gives typed access to the views of the header search layout, either by inflating that layout or
 * by wrapping a view that has already been inflated. Both inflate overloads end in bind, which
 * looks up each child by its id and stops at the first one that is absent. The binding keeps the
 * root FrameLayout and eight child views in final fields, so callers reach them without further
 * lookups.
 */
package com.velrato.widget_header.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.widget_header.R;

/**
 * Every field is set once in the constructor and is never null after bind succeeds, because bind
 * fails before building the object if any child is missing.
 */
public final class LayoutHeaderSearchBinding implements ViewBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final View divider;

  /**
   * This is the object getRoot returns; it is the FrameLayout that bind received.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final LinearLayout containerStart;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout containerEnd;

  @NonNull
  public final TextView titleText;

  /**
   * Only rootView2 is stored as the root; bind passes the same FrameLayout for both the first and
   * the fifth argument.
   */
  public LayoutHeaderSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageClear, @NonNull View divider, @NonNull FrameLayout rootView2,
      @NonNull ImageView imageSearch, @NonNull LinearLayout containerStart,
      @NonNull EditText searchEditText, @NonNull LinearLayout containerEnd,
      @NonNull TextView titleText) {
    this.imageBack = imageBack;
    this.imageClear = imageClear;
    this.divider = divider;
    this.rootView = rootView2;
    this.imageSearch = imageSearch;
    this.containerStart = containerStart;
    this.searchEditText = searchEditText;
    this.containerEnd = containerEnd;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view hierarchy, because there is no parent and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the layout parameters come from parent without
    // adding the view to it. The addView below attaches it only when asked, which means parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in id before the lookup, so a break leaves id holding the first id
    // that was not found, and the code after the block reports that id.
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageClear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException; any missing
      // imageBack, imageClear or divider is reported before the cast is reached.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = R.id.imageSearch;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.containerStart;
      LinearLayout containerStart = ViewBindings.findChildViewById(rootView, id);
      if (containerStart == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.containerEnd;
      LinearLayout containerEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerEnd == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutHeaderSearchBinding(rootView2, imageBack, imageClear, divider,
          rootView2, imageSearch, containerStart, searchEditText, containerEnd,
          titleText);
    }
    // getResourceName returns the full "package:type/entry" name, so a layout without imageClear
    // yields a message that ends with that id's full name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
