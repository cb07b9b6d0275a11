/*
 * Binds the views of a payment plan dialog layout rooted in a ConstraintLayout. inflate builds the
 * tree from the layout resource and passes it to bind. bind can also be called directly on a tree
 * inflated elsewhere. bind checks seven child ids in a fixed order, including one that must be a
 * Barrier, and throws on the first one it cannot find. It creates the binding, holding five child
 * views and the root, only after all seven are found.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_payment.payment_plan.presentation.widgets.PaymentPlanItemView;

public final class DialogFragmentPaymentPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PaymentPlanItemView firstPlanItemView;

  @NonNull
  public final PaymentPlanItemView secondPlanItemView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  /**
   * Arguments are positional and ordered differently from the fields: textView and imageView come
   * before the two plan item views. Swapping the two PaymentPlanItemView arguments would still
   * compile but would bind them the wrong way round.
   */
  public DialogFragmentPaymentPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull ImageView imageView, @NonNull PaymentPlanItemView firstPlanItemView,
      @NonNull PaymentPlanItemView secondPlanItemView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.firstPlanItemView = firstPlanItemView;
    this.secondPlanItemView = secondPlanItemView;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPaymentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPaymentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the layout root, not the parent, for bind.
    View root = inflater.inflate(2131624009, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPaymentPlanBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131427703;
      // Each typed assignment casts the found view. A view with this id but of another class
      // throws a ClassCastException here instead of taking the missing-view path.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131427704;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131427725;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131428610;
      PaymentPlanItemView firstPlanItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstPlanItemView == null) {
        break missingId;
      }

      id = 2131429028;
      PaymentPlanItemView secondPlanItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondPlanItemView == null) {
        break missingId;
      }

      id = 2131429138;
      TextView spaceView1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceView1 == null) {
        break missingId;
      }

      id = 2131429165;
      // A Barrier lookup finds it like any other child. If it is absent, bind fails here just as
      // it would for a missing visible view.
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root must be a ConstraintLayout
      // or the cast throws.
      return new DialogFragmentPaymentPlanBinding((ConstraintLayout) rootView, linearLayout,
          textView, imageView, firstPlanItemView, secondPlanItemView);
    }
    // Because id is reassigned before every lookup, it names exactly the view whose lookup broke
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
