/*
 * View binding for the view_some_error layout, which is inflated directly into a caller-supplied
 * parent. The parent then serves as the binding's root, and bind() looks up the title and message
 * TextViews beneath it.
 */
package com.velrato.core_resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.R;

public final class ViewSomeErrorBinding implements ViewBinding {
  /**
   * May be the parent the layout was inflated into, not a view created by the layout itself, so
   * getRoot() returns that container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  public ViewSomeErrorBinding(@NonNull View rootView, @NonNull TextView titleView,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSomeErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Title is looked up first, so when both views are missing the error names title_view.
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new ViewSomeErrorBinding(rootView, titleView, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSomeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here because the layout is attached to it and later bound through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent as part of inflation, so no
    // separate addView is needed.
    inflater.inflate(R.layout.view_some_error, parent);
    // Binds the parent rather than the inflated view, which means the child lookups search the
    // whole parent subtree.
    return bind(parent);
  }
}
