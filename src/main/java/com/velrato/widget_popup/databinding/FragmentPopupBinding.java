/*
 * Binds a popup layout that has a header, a message, an icon, three action texts, a background
 * view and an overlay. inflate builds the view tree from a layout resource, and bind looks up ten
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
  public final TextView headerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView primaryActionText;

  @NonNull
  public final TextView secondaryActionText;

  @NonNull
  public final TextView tertiaryActionText;

  @NonNull
  public final View overlay;

  /**
   * This parameter order is the one bind uses: background, header, message, icon, then the
   * primary, secondary and tertiary actions, then the overlay.
   */
  public FragmentPopupBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull TextView headerText, @NonNull TextView messageText, @NonNull ImageView iconImage,
      @NonNull TextView primaryActionText, @NonNull TextView secondaryActionText,
      @NonNull TextView tertiaryActionText, @NonNull View overlay) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.headerText = headerText;
    this.messageText = messageText;
    this.iconImage = iconImage;
    this.primaryActionText = primaryActionText;
    this.secondaryActionText = secondaryActionText;
    this.tertiaryActionText = tertiaryActionText;
    this.overlay = overlay;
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
    // Each failed lookup leaves id at the value that failed. For instance, if the header text is
    // absent, the first two checks have passed and the message names the header text resource.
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
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131428738;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131428739;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131428740;
      TextView primaryActionText = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionText == null) {
        break missingId;
      }

      id = 2131428742;
      TextView secondaryActionText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionText == null) {
        break missingId;
      }

      id = 2131428744;
      TextView tertiaryActionText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryActionText == null) {
        break missingId;
      }

      // This guideline is checked after all three action texts, so a layout missing both it and
      // the overlay reports this ID.
      id = 2131429003;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = 2131429262;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new FragmentPopupBinding((ConstraintLayout) rootView, backgroundView, headerText, messageText, iconImage, primaryActionText, secondaryActionText, tertiaryActionText, overlay);
    }
    // Runs only when a lookup fails, and turns the ID left in id into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
