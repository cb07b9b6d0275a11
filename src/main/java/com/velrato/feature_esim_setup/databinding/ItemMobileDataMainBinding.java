/*
 * Holds typed references to the views of one list-item layout whose root is a ConstraintLayout.
 * inflate turns the layout resource into a view tree, attaches it to a parent if asked, and always
 * passes the root to bind. bind looks up twenty-eight children by ID and builds the binding only
 * when every one is found. It keeps the root plus thirteen of those children as public fields. A
 * missing child stops the bind with a NullPointerException naming that resource, so the layout and
 * this class must keep the same set of IDs.
 */
package com.velrato.feature_esim_setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_esim_setup.TimerView;
import com.velrato.feature_esim_setup.VerticalTextView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class ItemMobileDataMainBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PorterShapeImageView shapeImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VerticalTextView verticalTextView;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final TimerView timerView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Only stores the references and checks nothing itself; bind is the path that guarantees every
   * argument was found in the tree.
   */
  public ItemMobileDataMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull LinearLayout linearLayout,
      @NonNull PorterShapeImageView shapeImageView, @NonNull ImageView imageView,
      @NonNull VerticalTextView verticalTextView, @NonNull ConstraintLayout secondLayout,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView,
      @NonNull FrameLayout firstFrameLayout, @NonNull FrameLayout secondFrameLayout,
      @NonNull TimerView timerView, @NonNull TextView fourthTextView,
      @NonNull TextView fifthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.linearLayout = linearLayout;
    this.shapeImageView = shapeImageView;
    this.imageView = imageView;
    this.verticalTextView = verticalTextView;
    this.secondLayout = secondLayout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.timerView = timerView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileDataMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to apply the root's layout_ attributes against,
    // so the item gets default layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileDataMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // layout resource of this binding
    View root = inflater.inflate(2131624167, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileDataMainBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block while id still holds the failing value. For
    // example, if the third lookup returns null, id keeps the value set just before it and the
    // code after the block reports that name. Reaching the return means all lookups succeeded.
    missingId: {
      id = 2131427668;
      // The Barriers, Guidelines and extra image and text views are only checked here and are not
      // stored in the binding, yet a missing one still fails the whole bind.
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = 2131427732;
      ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = 2131427815;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = 2131427883;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131427884;
      TextView firstExtraTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstExtraTextView == null) {
        break missingId;
      }

      id = 2131427968;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = 2131428132;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131428134;
      Barrier thirdBarrier = ViewBindings.findChildViewById(rootView, id);
      if (thirdBarrier == null) {
        break missingId;
      }

      id = 2131428176;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = 2131428177;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = 2131428178;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = 2131428282;
      PorterShapeImageView shapeImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageView == null) {
        break missingId;
      }

      id = 2131428283;
      Barrier fourthBarrier = ViewBindings.findChildViewById(rootView, id);
      if (fourthBarrier == null) {
        break missingId;
      }

      id = 2131428461;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131428497;
      VerticalTextView verticalTextView = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextView == null) {
        break missingId;
      }

      id = 2131428522;
      ImageView firstExtraImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstExtraImageView == null) {
        break missingId;
      }

      id = 2131428523;
      ImageView secondExtraImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondExtraImageView == null) {
        break missingId;
      }

      id = 2131428525;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131428538;
      TextView secondExtraTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondExtraTextView == null) {
        break missingId;
      }

      id = 2131428683;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131428685;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131428796;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = 2131428927;
      ImageView thirdExtraImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdExtraImageView == null) {
        break missingId;
      }

      id = 2131429043;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = 2131429135;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = 2131429245;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131429246;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131429247;
      TextView thirdExtraTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdExtraTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemMobileDataMainBinding((ConstraintLayout) rootView, firstTextView, linearLayout,
          shapeImageView, imageView, verticalTextView, secondLayout, secondTextView, thirdTextView,
          firstFrameLayout, secondFrameLayout, timerView, fourthTextView, fifthTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the error message
    // names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
