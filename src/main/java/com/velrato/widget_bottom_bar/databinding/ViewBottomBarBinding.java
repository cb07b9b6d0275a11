/*
 * View binding for the view_bottom_bar layout: inflate() creates the layout and passes it to
 * bind(), which checks that five required child views exist before wrapping the root. Each lookup
 * first stores its ID in id, so on the first missing view control leaves the labeled block and the
 * resource name of that ID goes into the NullPointerException message. Only the root
 * ConstraintLayout and the page indicator view are kept on the binding; the other four lookups
 * serve only as presence checks.
 */
package com.velrato.widget_bottom_bar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.widget_bottom_bar.R;

public final class ViewBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the view found under R.id.page_indicator in bind(), not from a view with a matching
   * name.
   */
  @NonNull
  public final View barView;

  public ViewBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull View barView) {
    this.rootView = rootView;
    this.barView = barView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent, if given, only supplies layout params; the
    // optional addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.view_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported: if both container_tip and
    // tab_container are absent, id still holds container_tip at the break, so that name appears in
    // the exception.
    missingId: {
      id = R.id.container_start;
      FrameLayout containerStart = ViewBindings.findChildViewById(rootView, id);
      if (containerStart == null) {
        break missingId;
      }

      id = R.id.container_tip;
      ImageView containerTip = ViewBindings.findChildViewById(rootView, id);
      if (containerTip == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      View pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tip_container;
      FrameLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ViewBottomBarBinding((ConstraintLayout) rootView, pageIndicator);
    }
    // getResourceName turns the stored int ID back into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
