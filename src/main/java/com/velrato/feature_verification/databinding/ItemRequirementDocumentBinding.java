/*
 * Binds item_requirement_document, whose FrameLayout root is exposed both as the public
 * frameLayout field and through getRoot. It holds a title, a description, an image, a RecyclerView
 * and an AttachedDocumentItemView. bind resolves the five children by ID and throws, naming the
 * first missing one, before any binding is built.
 */
package com.velrato.feature_verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_verification.R;
import com.velrato.feature_verification.verification_process.validation.AttachedDocumentItemView;

public final class ItemRequirementDocumentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AttachedDocumentItemView attachedDocumentView;

  /**
   * Filled from documentsRecyclerView, the same ID name the document selection title binding uses.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with ID subtitleView.
   */
  @NonNull
  public final TextView descriptionView;

  /**
   * Filled from the view with ID documentImageView.
   */
  @NonNull
  public final ImageView imageView;

  public ItemRequirementDocumentBinding(@NonNull FrameLayout frameLayout,
      @NonNull TextView titleView, @NonNull AttachedDocumentItemView attachedDocumentView,
      @NonNull RecyclerView recyclerView, @NonNull TextView descriptionView,
      @NonNull ImageView imageView) {
    this.frameLayout = frameLayout;
    this.titleView = titleView;
    this.attachedDocumentView = attachedDocumentView;
    this.recyclerView = recyclerView;
    this.descriptionView = descriptionView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return frameLayout;
  }

  @NonNull
  public static ItemRequirementDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequirementDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams; attaching happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_requirement_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequirementDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id; a null result breaks out of the block with that ID
    // still set for the error message.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.attachedDocumentView;
      AttachedDocumentItemView attachedDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (attachedDocumentView == null) {
        break missingId;
      }

      id = R.id.documentsRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.documentImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout and throws ClassCastException
      // otherwise.
      return new ItemRequirementDocumentBinding((FrameLayout) rootView, titleView,
          attachedDocumentView, recyclerView, descriptionView, imageView);
    }
    // The resource name, not the integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
