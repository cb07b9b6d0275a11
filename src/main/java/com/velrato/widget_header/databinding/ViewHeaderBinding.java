/*
 * Binds the view header layout as a merge-style fragment: the layout's children are inflated
 * straight into a caller-supplied parent, and that parent then becomes the binding's root. bind
 * finds imageStart, imageEnd and titleText under the given root and throws, naming the id, when
 * any of them is missing.
 */
package com.velrato.widget_header.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.widget_header.R;

public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final TextView titleText;

  public ViewHeaderBinding(@NonNull View rootView, @NonNull ImageView imageStart,
      @NonNull ImageView imageEnd, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before inflation
    // starts, whatever the annotation says.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Using the two-argument inflate attaches the inflated views to parent, which is why
    // bind(parent) can find them as children.
    inflater.inflate(R.layout.view_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageStart;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.imageEnd;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Unlike the search binding, the root is kept as a plain View with no cast, so any view type
      // that holds these three children can be bound.
      return new ViewHeaderBinding(rootView, imageStart, imageEnd, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
