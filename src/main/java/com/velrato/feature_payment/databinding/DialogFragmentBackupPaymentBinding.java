/*
 * View binding for the dialog_fragment_backup_payment layout. inflate creates the view tree, bind
 * walks it looking up required children by ID, and the constructor stores them as final fields
 * under a ConstraintLayout root. Lookups run in a fixed order and stop at the first missing ID,
 * whose resource name goes into a NullPointerException. bind also requires a Space and a Barrier
 * but does not keep them as fields.
 */
package com.velrato.feature_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_payment.R;
import com.velrato.feature_payment.payment_dialog.presentation.widgets.PaymentVariantItemView;
import com.google.android.gms.wallet.button.PayButton;

public final class DialogFragmentBackupPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator;

  @NonNull
  public final PayButton payButton;

  /**
   * One of seven PaymentVariantItemView rows; the field names first through seventh match the R.id
   * names that bind looks them up by.
   */
  @NonNull
  public final PaymentVariantItemView firstVariantItem;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final PaymentVariantItemView secondVariantItem;

  @NonNull
  public final PaymentVariantItemView thirdVariantItem;

  @NonNull
  public final PaymentVariantItemView fourthVariantItem;

  @NonNull
  public final PaymentVariantItemView fifthVariantItem;

  @NonNull
  public final PaymentVariantItemView sixthVariantItem;

  @NonNull
  public final PaymentVariantItemView seventhVariantItem;

  /**
   * Takes views that are already located and does no lookup or null checking of its own; bind is
   * the path that verifies each one exists.
   */
  public DialogFragmentBackupPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull View separator,
      @NonNull PayButton payButton, @NonNull PaymentVariantItemView firstVariantItem,
      @NonNull TextView subtitleText, @NonNull PaymentVariantItemView secondVariantItem,
      @NonNull PaymentVariantItemView thirdVariantItem,
      @NonNull PaymentVariantItemView fourthVariantItem,
      @NonNull PaymentVariantItemView fifthVariantItem,
      @NonNull PaymentVariantItemView sixthVariantItem,
      @NonNull PaymentVariantItemView seventhVariantItem) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.separator = separator;
    this.payButton = payButton;
    this.firstVariantItem = firstVariantItem;
    this.subtitleText = subtitleText;
    this.secondVariantItem = secondVariantItem;
    this.thirdVariantItem = thirdVariantItem;
    this.fourthVariantItem = fourthVariantItem;
    this.fifthVariantItem = fifthVariantItem;
    this.sixthVariantItem = sixthVariantItem;
    this.seventhVariantItem = seventhVariantItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBackupPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container resolves the layout root's layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentBackupPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.dialog_fragment_backup_payment, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so a null parent combined with
      // true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBackupPaymentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // error path; the only normal exit is the return.
    missingId: {
      id = R.id.imageView;
      // Example: if imageView is found but titleText is missing, id holds R.id.titleText at the
      // break, and the message ends with that resource's name.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.payButton;
      PayButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // space must exist but is not passed on; a layout without it fails here even though no field
      // uses it.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.firstVariantItem;
      PaymentVariantItemView firstVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (firstVariantItem == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Like space, the Barrier is only checked for presence and then discarded.
      id = R.id.variantsBarrier;
      Barrier variantsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (variantsBarrier == null) {
        break missingId;
      }

      id = R.id.secondVariantItem;
      PaymentVariantItemView secondVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (secondVariantItem == null) {
        break missingId;
      }

      id = R.id.thirdVariantItem;
      PaymentVariantItemView thirdVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdVariantItem == null) {
        break missingId;
      }

      id = R.id.fourthVariantItem;
      PaymentVariantItemView fourthVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthVariantItem == null) {
        break missingId;
      }

      id = R.id.fifthVariantItem;
      PaymentVariantItemView fifthVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthVariantItem == null) {
        break missingId;
      }

      id = R.id.sixthVariantItem;
      PaymentVariantItemView sixthVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthVariantItem == null) {
        break missingId;
      }

      id = R.id.seventhVariantItem;
      PaymentVariantItemView seventhVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhVariantItem == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException even if every child was found.
      return new DialogFragmentBackupPaymentBinding((ConstraintLayout) rootView, imageView,
          titleText, separator, payButton, firstVariantItem, subtitleText, secondVariantItem,
          thirdVariantItem, fourthVariantItem, fifthVariantItem, sixthVariantItem,
          seventhVariantItem);
    }
    // getResourceName gives the package-qualified name, of the form package:id/name, so the
    // message identifies the layout ID rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
