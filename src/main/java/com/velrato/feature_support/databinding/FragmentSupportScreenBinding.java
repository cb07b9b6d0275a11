/*
 * Binds the views of the support screen layout to typed fields so a screen can reach them without
 * repeated lookups. Both inflate overloads end in bind, which walks the required ids in a fixed
 * order, keeps four child views plus the root, and throws naming the first id it cannot find. The
 * binding only holds view references and keeps no other state.
 */
package com.velrato.feature_support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_support.R;

public final class FragmentSupportScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so the layout
   * root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView supportImage;

  @NonNull
  public final Space spacer;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView faqList;

  public FragmentSupportScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView supportImage, @NonNull Space spacer,
      @NonNull View divider, @NonNull RecyclerView faqList) {
    this.rootView = rootView;
    this.supportImage = supportImage;
    this.spacer = spacer;
    this.divider = divider;
    this.faqList = faqList;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view by hand; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_support_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.supportImage;
      ImageView supportImage = ViewBindings.findChildViewById(rootView, id);
      if (supportImage == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // title must exist in the layout but the binding does not keep it; toolbarText below is
      // treated the same way.
      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.faqList;
      RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      return new FragmentSupportScreenBinding((ConstraintLayout) rootView, supportImage, spacer,
          divider, faqList);
    }
    // Turns the numeric id left by the break into its resource name, so the message shows a
    // readable package:id/name entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
