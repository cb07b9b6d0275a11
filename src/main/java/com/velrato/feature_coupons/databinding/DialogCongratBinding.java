/*
 * Gives typed access to the views of the dialog_congrat layout, so callers look each view up once.
 * Callers get an instance from an inflate method, which inflates the layout and passes the root to
 * bind, or call bind on a view tree they already inflated. bind looks up every required child and
 * builds the binding only when all are present. Otherwise it throws, naming the first ID it could
 * not find. getRoot returns the ConstraintLayout that the dialog shows.
 */
package com.velrato.feature_coupons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_coupons.R;

/**
 * All fields are final and set once in the constructor, so a binding always refers to the one view
 * tree it was built from.
 */
public final class DialogCongratBinding implements ViewBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  /**
   * Kept private and exposed only through getRoot, which is the single accessor the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public DialogCongratBinding(@NonNull View dividerView, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView actionText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent rather than the layout root, and bind needs the layout root. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_congrat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block while id still holds the ID being searched, so the
    // code after the block can report exactly that view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.crossedDotsImageView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131428285;
      // This view must be present for bind to succeed, even though the binding keeps no field for
      // it.
      ImageView decorImage = ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.topLeftImageView;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogCongratBinding(dividerView, imageView, titleText, subtitleText,
          actionText, (ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; an ID
    // unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
