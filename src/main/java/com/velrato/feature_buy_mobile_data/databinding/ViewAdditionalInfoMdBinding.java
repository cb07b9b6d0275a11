/*
 * Binds the view_additional_info_md layout: a ConstraintLayout root holding an icon image and
 * subtitle, title and value texts. inflate builds the view tree and hands it to bind, which finds
 * each child by ID and passes all of them to the constructor, so every field is non-null once a
 * binding exists. A layout lacking any of the four children makes bind throw instead of returning
 * a partial binding.
 */
package com.velrato.feature_buy_mobile_data.databinding;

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

import com.velrato.feature_buy_mobile_data.R;

public final class ViewAdditionalInfoMdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameters come in alphabetical field order followed by the root, unlike the order bind looks
   * views up in; three of them are TextViews, so a positional swap would still compile.
   */
  public ViewAdditionalInfoMdBinding(@NonNull ImageView iconImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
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
  public static ViewAdditionalInfoMdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdditionalInfoMdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_additional_info_md, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdditionalInfoMdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run subtitle_text, icon_image, title_text, value_text; the first null breaks out
    // with id still set to that view's ID.
    missingId: {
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

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ViewAdditionalInfoMdBinding(iconImage, subtitleText, titleText, valueText,
          (ConstraintLayout) rootView);
    }
    // The missing view's resource name, not its integer ID, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
