/*
 * View binding for the view_empty_search layout with a LinearLayout root. bind() checks that three
 * child views exist by id and keeps the root and the textView child. The inflate() overloads
 * create the layout and route its root through bind(), so a layout missing any of the three ids
 * fails at inflation time.
 */
package com.velrato.core_resources.databinding;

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

import com.velrato.core_resources.R;

public final class ViewEmptySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public ViewEmptySearchBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves id
    // holding the first missing view. All three children are required even though only textView
    // reaches the constructor.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_empty_search_image_view;
      ImageView viewEmptySearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptySearchImageView == null) {
        break missingId;
      }

      id = R.id.view_empty_search_text_view;
      TextView viewEmptySearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptySearchTextView == null) {
        break missingId;
      }

      return new ViewEmptySearchBinding((LinearLayout) rootView, textView);
    }
    // Turns the numeric id into its resource name for the message; for example, a layout without
    // the image view reports view_empty_search_image_view in package-qualified form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the attach decision stays with the caller; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
