/*
 * Binds the views of one support list item, a ConstraintLayout with a header, title, separator and
 * body text plus two view groups, to typed fields. inflate creates the view and defers to bind,
 * which checks ten child ids in a fixed order and keeps six of them. A missing child stops the
 * lookup at once and is reported by its resource name, so a layout edit that drops or renames any
 * checked id fails here rather than at first use.
 */
package com.velrato.feature_support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_support.R;

public final class ItemSupportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator;

  /**
   * detailsGroup and expandedGroup are ConstraintLayout Group helpers, which set the visibility of
   * their referenced views together.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final Group expandedGroup;

  @NonNull
  public final TextView bodyText;

  public ItemSupportBinding(@NonNull ConstraintLayout rootView, @NonNull View headerView,
      @NonNull TextView titleText, @NonNull View separator, @NonNull Group detailsGroup,
      @NonNull Group expandedGroup, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.titleText = titleText;
    this.separator = separator;
    this.detailsGroup = detailsGroup;
    this.expandedGroup = expandedGroup;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only lends its layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      // helpImg, both barriers and expandImg must exist but are not kept, so code outside this
      // class cannot reach them through the binding.
      id = R.id.helpImg;
      ImageView helpImg = ViewBindings.findChildViewById(rootView, id);
      if (helpImg == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.expandedGroup;
      Group expandedGroup = ViewBindings.findChildViewById(rootView, id);
      if (expandedGroup == null) {
        break missingId;
      }

      id = R.id.expandImg;
      ImageView expandImg = ViewBindings.findChildViewById(rootView, id);
      if (expandImg == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ItemSupportBinding((ConstraintLayout) rootView, headerView, titleText, separator,
          detailsGroup, expandedGroup, bodyText);
    }
    // id still holds the lookup that broke out: if titleText is missing, the message names
    // titleText even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
