/*
 * Binds the add-menu item layout to typed references for its root ConstraintLayout, icon and two
 * text views. inflate creates the layout detached and passes its root to bind, which either
 * returns the binding or throws naming the first required child it could not find.
 */
package com.velrato.bottommenu.databinding;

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

import com.velrato.bottommenu.R;

public final class ItemAddMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The root comes last here, unlike most bindings, and bind passes arguments in exactly this
   * order.
   */
  public ItemAddMenuBinding(@NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the item root that bind expects; attachToParent
    // as true requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_add_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      // Subtitle is checked first, then icon, then title, so with several children missing the
      // subtitle id is the one reported.
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ItemAddMenuBinding(iconImage, subtitleText, titleText, (ConstraintLayout) rootView);
    }
    // The message carries the resource name of the missing id rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
