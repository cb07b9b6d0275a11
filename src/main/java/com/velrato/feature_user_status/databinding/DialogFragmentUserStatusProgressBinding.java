/*
 * Binds a dialog layout whose root is a ConstraintLayout to typed fields that hold its child
 * views. inflate creates the root from a layout resource and passes it to bind. bind looks up
 * every required child by ID, including fourteen that are only checked for presence and not kept
 * as fields. The first absent child stops the lookup, and bind then throws a NullPointerException
 * naming that ID's resource entry; a binding is built only when all twenty-eight children are
 * found. Every field is final and set once in the constructor, so a binding stays tied to one
 * inflated view tree.
 */
package com.velrato.feature_user_status.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_user_status.presentation.widget.SubscriptionLevelView;

public final class DialogFragmentUserStatusProgressBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout only after every child lookup has
   * succeeded; a root of any other type throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Ordinal field names follow the order of the kept lookups of each type in bind, not the
   * position of the views in the layout.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final View firstView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Despite its name, this is a child found by ID inside the root, not the view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  /**
   * The lookup is typed, so if the view with this ID is not a SubscriptionLevelView, bind fails
   * with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SubscriptionLevelView subscriptionLevelView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  public DialogFragmentUserStatusProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull ImageView firstImageView, @NonNull View firstView, @NonNull TextView thirdTextView,
      @NonNull View secondView, @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull SubscriptionLevelView subscriptionLevelView,
      @NonNull TextView eighthTextView, @NonNull TextView ninthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.firstImageView = firstImageView;
    this.firstView = firstView;
    this.thirdTextView = thirdTextView;
    this.secondView = secondView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.subscriptionLevelView = subscriptionLevelView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUserStatusProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout_ attributes, so the caller
    // must attach the returned root with suitable layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUserStatusProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root manually afterwards, so the parent can
    // still supply layout params while bind receives the layout root instead of the parent.
    View root = inflater.inflate(2131624014, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUserStatusProgressBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds exactly the ID that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the code reaches
    // the return only when all lookups succeed.
    missingId: {
      id = 2131427365;
      // Presence-only check: the view must exist, but its reference is discarded because no field
      // keeps it.
      if ((TextView) ViewBindings.findChildViewById(rootView, 2131427365) == null) {
        break missingId;
      }

      id = 2131427369;
      if ((ImageView) ViewBindings.findChildViewById(rootView, 2131427369) == null) {
        break missingId;
      }

      id = 2131427404;
      // Kept lookup: the result goes into the constructor call at the end, so the null check here
      // also guarantees the field is non-null.
      TextView firstTextView = ViewBindings.findChildViewById(rootView, 2131427404);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131427520;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131427520) == null) {
        break missingId;
      }

      id = 2131427560;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, 2131427560);
      if (secondTextView == null) {
        break missingId;
      }

      id = 2131427725;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, 2131427725);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131427760;
      View firstView = ViewBindings.findChildViewById(rootView, 2131427760);
      if (firstView == null) {
        break missingId;
      }

      id = 2131427871;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131427871) == null) {
        break missingId;
      }

      id = 2131427873;
      if ((TextView) ViewBindings.findChildViewById(rootView, 2131427873) == null) {
        break missingId;
      }

      id = 2131427934;
      if ((ImageView) ViewBindings.findChildViewById(rootView, 2131427934) == null) {
        break missingId;
      }

      id = 2131427935;
      if ((TextView) ViewBindings.findChildViewById(rootView, 2131427935) == null) {
        break missingId;
      }

      id = 2131427937;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, 2131427937);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131427941;
      View secondView = ViewBindings.findChildViewById(rootView, 2131427941);
      if (secondView == null) {
        break missingId;
      }

      id = 2131428415;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, 2131428415);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131428416;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, 2131428416);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131428459;
      if ((TextView) ViewBindings.findChildViewById(rootView, 2131428459) == null) {
        break missingId;
      }

      id = 2131428542;
      if ((TextView) ViewBindings.findChildViewById(rootView, 2131428542) == null) {
        break missingId;
      }

      id = 2131428543;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, 2131428543);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = 2131428544;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, 2131428544);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131428594;
      if ((ImageView) ViewBindings.findChildViewById(rootView, 2131428594) == null) {
        break missingId;
      }

      id = 2131428598;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, 2131428598);
      if (seventhTextView == null) {
        break missingId;
      }

      id = 2131428865;
      // The ScrollView must exist even though it gets no field; its absence fails bind just as a
      // missing kept view does.
      if ((ScrollView) ViewBindings.findChildViewById(rootView, 2131428865) == null) {
        break missingId;
      }

      id = 2131429044;
      SubscriptionLevelView subscriptionLevelView = ViewBindings.findChildViewById(rootView, 2131429044);
      if (subscriptionLevelView == null) {
        break missingId;
      }

      id = 2131429138;
      if ((TextView) ViewBindings.findChildViewById(rootView, 2131429138) == null) {
        break missingId;
      }

      id = 2131429241;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, 2131429241);
      if (eighthTextView == null) {
        break missingId;
      }

      id = 2131429243;
      if ((ImageView) ViewBindings.findChildViewById(rootView, 2131429243) == null) {
        break missingId;
      }

      id = 2131429244;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, 2131429244);
      if (ninthTextView == null) {
        break missingId;
      }

      id = 2131429279;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131429279) == null) {
        break missingId;
      }

      // By this point all twenty-eight IDs have been found, and fourteen of them plus the root
      // become fields.
      return new DialogFragmentUserStatusProgressBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView, firstImageView, firstView, thirdTextView, secondView, fourthTextView,
          fifthTextView, rootConstraintLayout, sixthTextView, seventhTextView,
          subscriptionLevelView, eighthTextView, ninthTextView);
    }
    // Converts the failing ID to its resource name for the message; for example, if the third
    // lookup fails, id still holds the third ID and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
