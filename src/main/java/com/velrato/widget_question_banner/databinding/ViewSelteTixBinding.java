/*
 * Binds a question banner made of an icon and three text views. inflate creates the view tree,
 * bind finds each child by resource ID, and the constructor stores them in public fields. If any
 * child is missing, bind throws a NullPointerException naming the first ID it failed to find, and
 * no binding is created.
 */
package com.velrato.widget_question_banner.databinding;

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

public final class ViewSelteTixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Unlike the other bindings here, this constructor takes the root last and the icon first. The
   * call in bind follows this order, so any change must update that call.
   */
  public ViewSelteTixBinding(@NonNull ImageView bannerIcon, @NonNull TextView titleText,
      @NonNull TextView questionText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.questionText = questionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelteTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelteTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflate so that root is the banner layout itself. The optional attach
    // happens on the next lines.
    View root = inflater.inflate(2131624377, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelteTixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is looked up first even though the constructor takes the icon first. As a
      // result, a layout missing both reports the title's ID.
      id = 2131427653;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427774;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = 2131427911;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = 2131429143;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, not lookup order. The cast requires the root to
      // be a ConstraintLayout, or it throws a ClassCastException.
      return new ViewSelteTixBinding(bannerIcon, titleText, questionText, subtitleText, (ConstraintLayout) rootView);
    }
    // Reached only after a failed lookup. id still holds the ID that was not found, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
