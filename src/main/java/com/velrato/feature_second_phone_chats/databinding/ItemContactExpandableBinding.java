/*
 * Holds typed references to the children of a ConstraintLayout row: three text views, an image
 * view, a LinearLayout and two plain views. Callers either go through inflate, which always ends
 * in bind, or hand an already inflated root to bind directly. bind looks up every child by id in a
 * fixed order and throws as soon as one is absent, so a binding that is returned never holds a
 * null field.
 */
package com.velrato.feature_second_phone_chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_chats.R;

public final class ItemContactExpandableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allNumbersExpander;

  @NonNull
  public final View centralDivider;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout expandableContent;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final TextView rowFirstNumber;

  @NonNull
  public final TextView rowSecondNumber;

  public ItemContactExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allNumbersExpander, @NonNull View centralDivider,
      @NonNull ImageView expandIcon, @NonNull LinearLayout expandableContent,
      @NonNull View horizontalSeparator, @NonNull TextView rowFirstNumber,
      @NonNull TextView rowSecondNumber) {
    this.rootView = rootView;
    this.allNumbersExpander = allNumbersExpander;
    this.centralDivider = centralDivider;
    this.expandIcon = expandIcon;
    this.expandableContent = expandableContent;
    this.horizontalSeparator = horizontalSeparator;
    this.rowFirstNumber = rowFirstNumber;
    this.rowSecondNumber = rowSecondNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemContactExpandableBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a lookup returns null and control
    // falls out of the labeled block, the exception names exactly that view and no later lookup
    // runs.
    int id;
    missingId: {
      id = R.id.allNumbersExpander;
      TextView allNumbersExpander = (TextView) ViewBindings.findChildViewById(rootView, R.id.allNumbersExpander);
      if (allNumbersExpander != null) {
        id = R.id.centralDivider;
        View centralDivider = ViewBindings.findChildViewById(rootView, R.id.centralDivider);
        if (centralDivider != null) {
          id = R.id.expandIcon;
          ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.expandIcon);
          if (expandIcon != null) {
            id = R.id.expandableContent;
            LinearLayout expandableContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.expandableContent);
            if (expandableContent != null) {
              id = R.id.horizontalSeparator;
              View horizontalSeparator = ViewBindings.findChildViewById(rootView, R.id.horizontalSeparator);
              if (horizontalSeparator != null) {
                id = R.id.rowFirstNumber;
                TextView rowFirstNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.rowFirstNumber);
                if (rowFirstNumber != null) {
                  id = R.id.rowSecondNumber;
                  TextView rowSecondNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.rowSecondNumber);
                  if (rowSecondNumber != null) {
                    // Reached only when all seven lookups succeed; the cast throws
                    // ClassCastException if the root passed in is not a ConstraintLayout.
                    return new ItemContactExpandableBinding((ConstraintLayout) rootView,
                        allNumbersExpander, centralDivider, expandIcon, expandableContent,
                        horizontalSeparator, rowFirstNumber, rowSecondNumber);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if rowFirstNumber is absent, id is R.id.rowFirstNumber and getResourceName gives
    // the package:id/rowFirstNumber form, which becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemContactExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attachToParent false so that the root view itself comes
    // back, and it is then attached by hand. parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(2131624135, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
