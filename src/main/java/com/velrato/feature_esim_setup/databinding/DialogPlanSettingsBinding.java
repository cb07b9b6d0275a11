/*
 * Binds the views of the plan settings dialog layout to typed fields, so callers need no lookups
 * of their own. inflate creates the layout and hands its root to bind. bind looks up every
 * required child id in turn and stops at the first one that is absent, throwing with that id's
 * resource name. Some children are only checked for presence and are not kept as fields. Once
 * built, the instance only holds the references, and getRoot returns the layout's top
 * ConstraintLayout.
 */
package com.velrato.feature_esim_setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_esim_setup.R;
import com.velrato.feature_esim_setup.plan_settings.presentation.widgets.ShortInfoItemView;

public final class DialogPlanSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionFrame;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ShortInfoItemView dataItem;

  @NonNull
  public final ShortInfoItemView deviceItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final TextView planNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ShortInfoItemView usageItem;

  @NonNull
  public final EsimLoaderView loader;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShortInfoItemView validityItem;

  @NonNull
  public final FrameLayout sheetFrame;

  @NonNull
  public final LinearLayout linearLayout;

  public DialogPlanSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionFrame, @NonNull TextView footerText,
      @NonNull ImageView iconImage, @NonNull View divider, @NonNull ShortInfoItemView dataItem,
      @NonNull ShortInfoItemView deviceItem, @NonNull ImageView imageView,
      @NonNull FrameLayout bottomFrame, @NonNull TextView planNameText,
      @NonNull TextView priceText, @NonNull ShortInfoItemView usageItem,
      @NonNull EsimLoaderView loader, @NonNull FrameLayout contentFrame,
      @NonNull TextView titleText, @NonNull ShortInfoItemView validityItem,
      @NonNull FrameLayout sheetFrame, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.actionFrame = actionFrame;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.divider = divider;
    this.dataItem = dataItem;
    this.deviceItem = deviceItem;
    this.imageView = imageView;
    this.bottomFrame = bottomFrame;
    this.planNameText = planNameText;
    this.priceText = priceText;
    this.usageItem = usageItem;
    this.loader = loader;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.validityItem = validityItem;
    this.sheetFrame = sheetFrame;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout root itself
    // rather than the parent, then attaches it by hand. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_plan_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanSettingsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails it still names the failing view, and the
    // code after the block turns it into the error message.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the constructor call. Only a
    // run in which every id resolves reaches the return.
    missingId: {
      id = 2131427519;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself.
      FrameLayout actionFrame = ViewBindings.findChildViewById(rootView, id);
      if (actionFrame == null) {
        break missingId;
      }

      id = 2131427599;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131427687;
      // Checked for presence only: the layout must contain this Barrier, but it is not stored.
      if ((Barrier) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427774;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131427860;
      // Presence-only check. This LinearLayout is not kept, unlike the one bound at the end.
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427864;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427941;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131427971;
      ShortInfoItemView dataItem = ViewBindings.findChildViewById(rootView, id);
      if (dataItem == null) {
        break missingId;
      }

      id = 2131428077;
      ShortInfoItemView deviceItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceItem == null) {
        break missingId;
      }

      id = 2131428122;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131428557;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = 2131428713;
      TextView planNameText = ViewBindings.findChildViewById(rootView, id);
      if (planNameText == null) {
        break missingId;
      }

      id = 2131428714;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131428717;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428781;
      ShortInfoItemView usageItem = ViewBindings.findChildViewById(rootView, id);
      if (usageItem == null) {
        break missingId;
      }

      id = 2131428793;
      EsimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = 2131428794;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131428807;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428810;
      ShortInfoItemView validityItem = ViewBindings.findChildViewById(rootView, id);
      if (validityItem == null) {
        break missingId;
      }

      id = 2131428865;
      // The ScrollView must exist, but no field exposes it.
      if ((ScrollView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429143;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429264;
      FrameLayout sheetFrame = ViewBindings.findChildViewById(rootView, id);
      if (sheetFrame == null) {
        break missingId;
      }

      id = 2131429312;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogPlanSettingsBinding((ConstraintLayout) rootView, actionFrame, footerText,
          iconImage, divider, dataItem, deviceItem, imageView, bottomFrame, planNameText,
          priceText, usageItem, loader, contentFrame, titleText, validityItem, sheetFrame,
          linearLayout);
    }
    // Uses the last id tried, so the message names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
