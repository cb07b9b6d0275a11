/*
 * View binding for the view_segmented_active_expired layout. It holds a LinearLayout root, a
 * textView, an inner LinearLayout container, and a label and value pair of TextViews. bind()
 * resolves all four children by id in a fixed order and fails on the first one missing. The
 * inflate() overloads build the layout and pass its root to bind().
 */
package com.velrato.core_resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.R;

public final class ViewSegmentedActiveExpiredBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach the root only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView viewSegmentedOvalLabel;

  @NonNull
  public final TextView viewSegmentedOvalValue;

  /**
   * Parameter order matters: viewSegmentedOvalLabel becomes the label field and viewSegmentedOvalValue the value field,
   * matching the order bind() passes them.
   */
  public ViewSegmentedActiveExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull TextView viewSegmentedOvalLabel,
      @NonNull TextView viewSegmentedOvalValue) {
    this.rootView = rootView;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.viewSegmentedOvalLabel = viewSegmentedOvalLabel;
    this.viewSegmentedOvalValue = viewSegmentedOvalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSegmentedActiveExpiredBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The view_segmented_oval_container id is stored in the linearLayout field.
      id = R.id.view_segmented_oval_container;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.view_segmented_oval_label;
      TextView viewSegmentedOvalLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewSegmentedOvalLabel == null) {
        break missingId;
      }

      id = R.id.view_segmented_oval_value;
      TextView viewSegmentedOvalValue = ViewBindings.findChildViewById(rootView, id);
      if (viewSegmentedOvalValue == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a LinearLayout throws ClassCastException
      // here even after every child was found.
      return new ViewSegmentedActiveExpiredBinding((LinearLayout) rootView, textView, linearLayout,
          viewSegmentedOvalLabel, viewSegmentedOvalValue);
    }
    // Builds the message from the resource name of whichever id was current at the break, for
    // example view_segmented_oval_value if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSegmentedActiveExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSegmentedActiveExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_segmented_active_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
