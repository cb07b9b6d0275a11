/*
 * Binds one phone-number row from item_contact_number: inflate builds the LinearLayout row, and
 * bind finds the type icon, action icon, number text and label text. bind returns them as fields
 * or throws with the resource name of the first one missing. getRoot gives the row view to its
 * holder.
 */
package com.velrato.feature_second_phone_contacts.databinding;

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

import com.velrato.feature_second_phone_contacts.R;

public final class ItemContactNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView labelText;

  public ItemContactNumberBinding(@NonNull LinearLayout rootView, @NonNull ImageView typeIcon,
      @NonNull ImageView actionIcon, @NonNull TextView numberText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.typeIcon = typeIcon;
    this.actionIcon = actionIcon;
    this.numberText = numberText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; inflation itself never attaches, so bind always
   * receives the row root rather than the parent.
   */
  @NonNull
  public static ItemContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactNumberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // The lookups go in the order typeIcon, actionIcon, numberText, labelText; the first null
    // breaks out with id still pointing at it, skipping the rest and the return.
    missingId: {
      id = R.id.typeIcon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemContactNumberBinding((LinearLayout) rootView, typeIcon, actionIcon, numberText,
          labelText);
    }
    // Example: a row lacking labelText reaches here with id equal to R.id.labelText, after the
    // other three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
