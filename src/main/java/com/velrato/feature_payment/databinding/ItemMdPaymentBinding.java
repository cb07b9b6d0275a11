/*
 * Binds one payment item layout rooted in a ConstraintLayout, with fourteen child views kept as
 * public fields. bind checks nineteen required ids in a fixed order and stops at the first one
 * missing, throwing with its resource name. A binding is built only when every check passes, so
 * any change to the layout must keep all nineteen ids in place. inflate is the usual entry point:
 * it builds the tree from the layout resource and then calls bind. Reusing an item means calling
 * bind on its existing root, which repeats all nineteen lookups.
 */
package com.velrato.feature_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class ItemMdPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Typed as plain View, so this field accepts any view class carrying the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView noteText;

  /**
   * PorterShapeImageView comes from the shapeimageview library. The layout must declare that class
   * under this id, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final PorterShapeImageView shapeImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The fourteen views arrive in lookup order, not field order. For example, divider is the third
   * view argument and labelText the fourth, while the fields list detailsLayout and divider first.
   * Positional callers must match this signature exactly.
   */
  public ItemMdPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText,
      @NonNull TextView dateText, @NonNull View divider, @NonNull TextView labelText,
      @NonNull LinearLayout detailsLayout, @NonNull TextView noteText, @NonNull ImageView iconImage,
      @NonNull TextView statusText, @NonNull PorterShapeImageView shapeImage,
      @NonNull ImageView logoImage, @NonNull LinearLayout footerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.dateText = dateText;
    this.detailsLayout = detailsLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.logoImage = logoImage;
    this.noteText = noteText;
    this.shapeImage = shapeImage;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMdPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMdPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The false flag keeps inflate returning the item
    // root, which bind and the root cast rely on.
    View root = inflater.inflate(2131624166, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMdPaymentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131427858;
      // Each lookup reassigns id first, so if this very first lookup fails, the message names this
      // id and none of the later eighteen are tried.
      TextView amountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleText == null) {
        break missingId;
      }

      id = 2131427861;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131427863;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131427941;
      // Since the target type is View, this lookup fails only when the id is absent, never on the
      // view's class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131427969;
      TextView footerSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (footerSpaceView == null) {
        break missingId;
      }

      id = 2131427975;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131428015;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131428442;
      TextView spaceView1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView1 == null) {
        break missingId;
      }

      id = 2131428448;
      // Example of the stop-at-first rule: if noteText is the first id absent, eight lookups have
      // passed, id holds noteText's value, and every later lookup is skipped.
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131428584;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131428590;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131428716;
      // A view with this id but of another class throws a ClassCastException at this assignment
      // instead of taking the missing-view path.
      PorterShapeImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = 2131429029;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131429040;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131429042;
      TextView spaceView2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView2 == null) {
        break missingId;
      }

      id = 2131429138;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131429186;
      TextView spaceView3 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView3 == null) {
        break missingId;
      }

      id = 2131429188;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131429189;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null. The ConstraintLayout cast
      // throws if the layout root has another type.
      return new ItemMdPaymentBinding((ConstraintLayout) rootView, amountText, dateText,
          divider, labelText, detailsLayout, noteText, iconImage, statusText, shapeImage,
          logoImage, footerLayout, titleText, subtitleText, valueText);
    }
    // id names the first failed lookup. getResourceName resolves it to a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
