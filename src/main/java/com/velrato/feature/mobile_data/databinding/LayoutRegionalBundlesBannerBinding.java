/*
 * Wraps the regional bundles banner layout: it either inflates the layout or takes an existing
 * view, finds two text views and two image views by ID, and keeps them in final fields beside the
 * root ConstraintLayout. Both inflate overloads end in bind, so every path shares the same lookup
 * and the same failure rule. The lookup stops at the first missing child.
 */
package com.velrato.feature.mobile_data.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrato.feature.mobile_data.R;

public final class LayoutRegionalBundlesBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView vectorA;

  @NonNull
  public final ImageView vectorB;

  private LayoutRegionalBundlesBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText,
      @NonNull ImageView vectorA, @NonNull ImageView vectorB) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.vectorA = vectorA;
    this.vectorB = vectorB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegionalBundlesBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after any break id still holds the ID of the
    // first view that could not be found, and the code after the block reports it.
    missingId: {
      id = R.id.descriptionText;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vectorA;
      ImageView vectorA = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vectorA == null) {
        break missingId;
      }

      id = R.id.vectorB;
      ImageView vectorB = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vectorB == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Reached only when all four lookups returned non-null views.
      return new LayoutRegionalBundlesBannerBinding(root, descriptionText, titleText, vectorA, vectorB);
    }
    // The full resource name of the missing ID goes into the message, so the exception names the
    // exact view that was absent from the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutRegionalBundlesBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ConstantConditions")
  @NonNull
  public static LayoutRegionalBundlesBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so a non-null parent supplies layout parameters but
    // is not attached here. Attachment happens below, which keeps the returned root equal to the
    // inflated banner.
    View root = inflater.inflate(R.layout.layout_regional_bundles_banner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
