/*
 * Wraps a payment types dialog layout that has a ConstraintLayout root. bind walks five required
 * child ids in order and throws on the first one missing. When all five are present, bind keeps an
 * image, a text and a RecyclerView as public fields, with the root available from getRoot. inflate
 * is the usual entry point: it builds the tree from the layout resource and then calls bind.
 */
package com.velrato.feature_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentPaymentTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Unlike the sibling bindings, the root comes third here, after imageView and textView.
   * Positional callers must follow this order.
   */
  public DialogFragmentPaymentTypesBinding(@NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPaymentTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and is not attached afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPaymentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached, so the layout's own root is what
    // reaches bind.
    View root = inflater.inflate(2131624010, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPaymentTypesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131427725;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131428240;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131428767;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131428800;
      // The RecyclerView is only located, not configured. Its adapter and layout manager must be
      // set by whoever uses the binding.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131429138;
      TextView spaceView1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView1 == null) {
        break missingId;
      }

      // Needs every lookup above to have succeeded and a ConstraintLayout root for the cast.
      return new DialogFragmentPaymentTypesBinding(imageView, textView,
          (ConstraintLayout) rootView, recyclerView);
    }
    // For example, if the RecyclerView id is the first one absent, two earlier lookups have
    // already passed and this names the RecyclerView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
