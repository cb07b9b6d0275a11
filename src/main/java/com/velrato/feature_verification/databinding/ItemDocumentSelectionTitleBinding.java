/*
 * Binds item_document_selection_title, a ConstraintLayout root holding a title, a subtitle, two
 * plain Views, a RecyclerView and an ImageView. Not every public field shares its layout ID: bind
 * maps topView to firstView, documentsRecyclerView to recyclerView and selectedDocumentView to
 * imageView. Lookups run in constructor order, and the first missing one aborts with a
 * NullPointerException that names it.
 */
package com.velrato.feature_verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_verification.R;

public final class ItemDocumentSelectionTitleBinding implements ViewBinding {
  /**
   * Public here and also returned by getRoot, so both give the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View firstView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Arguments are positional and two share the View type, so swapping firstView and secondView
   * compiles but binds them the wrong way round.
   */
  public ItemDocumentSelectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull View firstView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView imageView, @NonNull View secondView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.firstView = firstView;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.secondView = secondView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentSelectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentSelectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by hand after inflation; with attachToParent true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_document_selection_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentSelectionTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break carries the ID of the first view that came back
    // null, e.g. documentsRecyclerView when the list is absent.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.documentsRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedDocumentView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemDocumentSelectionTitleBinding((ConstraintLayout) rootView, titleView,
          firstView, recyclerView, imageView, secondView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
