/*
 * Binds the select-image dialog layout, rooted at a LinearLayout, to typed view fields. bind()
 * looks up each required child by id in turn and either returns the binding or throws, naming the
 * first missing view. Both inflate overloads end in bind, so every construction path checks the
 * same ids. The fields are final and set once, which gives callers direct non-null access to the
 * image, content, title and select-image views.
 */
package com.velrato.feature_verification.databinding;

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

import com.velrato.feature_verification.R;

public final class DialogFragmentSelectImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View productContentView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvSelectImage;

  public DialogFragmentSelectImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull View productContentView,
      @NonNull TextView titleView, @NonNull TextView tvSelectImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.productContentView = productContentView;
    this.titleView = titleView;
    this.tvSelectImage = tvSelectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block serves as a jump target: a break leaves id holding the first missing
    // view's id, and the code after the block reports it.
    missingId: {
      id = 2131427725;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131427942;
      View productContentView = ViewBindings.findChildViewById(rootView, id);
      if (productContentView == null) {
        break missingId;
      }

      id = 2131428142;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131428144;
      TextView tvSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectImage == null) {
        break missingId;
      }

      id = 2131429138;
      // This view is required but not kept as a field; the layout must still contain it, or bind
      // throws.
      TextView urlField = ViewBindings.findChildViewById(rootView, id);
      if (urlField == null) {
        break missingId;
      }

      return new DialogFragmentSelectImageBinding((LinearLayout) rootView, imageView,
          productContentView, titleView, tvSelectImage);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so bind always receives the inflated
    // root itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
