/*
 * View binding for dialog_fragment_md_checkout_all with a FrameLayout root. inflate builds the
 * tree, and bind resolves every required child by ID before the constructor stores them. Lookups
 * run in a fixed order, and the first absent ID becomes a NullPointerException naming that
 * resource. Several field names differ from the IDs they are bound to, and two looked-up TextViews
 * are not kept as fields.
 */
package com.velrato.feature_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_payment.R;
import com.velrato.feature_payment.payment_dialog.presentation.widgets.PaymentVariantItemView;
import com.velrato.feature_payment.presentation.md_checkout.widgets.MdPaymentItemView;
import com.google.android.gms.wallet.button.PayButton;

public final class DialogFragmentMdCheckoutAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final PayButton payButton;

  @NonNull
  public final MdPaymentItemView mdPaymentItem;

  @NonNull
  public final PaymentVariantItemView firstVariantItem;

  /**
   * Bound from R.id.thirdVariantItem, not from a second-item ID; bind holds the full field-to-ID
   * mapping.
   */
  @NonNull
  public final PaymentVariantItemView secondVariantItem;

  @NonNull
  public final PaymentVariantItemView thirdVariantItem;

  @NonNull
  public final PaymentVariantItemView fourthVariantItem;

  @NonNull
  public final PaymentVariantItemView fifthVariantItem;

  /**
   * Bound from R.id.seventhVariantItem; bind looks up no sixthVariantItem ID.
   */
  @NonNull
  public final PaymentVariantItemView sixthVariantItem;

  /**
   * Stores views exactly as given; bind decides which found view lands in which field, so its
   * argument order here is the mapping.
   */
  public DialogFragmentMdCheckoutAllBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull View separator,
      @NonNull LinearLayout containerLayout, @NonNull PayButton payButton,
      @NonNull MdPaymentItemView mdPaymentItem, @NonNull PaymentVariantItemView firstVariantItem,
      @NonNull PaymentVariantItemView secondVariantItem,
      @NonNull PaymentVariantItemView thirdVariantItem,
      @NonNull PaymentVariantItemView fourthVariantItem,
      @NonNull PaymentVariantItemView fifthVariantItem,
      @NonNull PaymentVariantItemView sixthVariantItem) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.separator = separator;
    this.containerLayout = containerLayout;
    this.payButton = payButton;
    this.mdPaymentItem = mdPaymentItem;
    this.firstVariantItem = firstVariantItem;
    this.secondVariantItem = secondVariantItem;
    this.thirdVariantItem = thirdVariantItem;
    this.fourthVariantItem = fourthVariantItem;
    this.fifthVariantItem = fifthVariantItem;
    this.sixthVariantItem = sixthVariantItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMdCheckoutAllBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMdCheckoutAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned View is the FrameLayout root; the addView below
    // handles attachment.
    View root = inflater.inflate(R.layout.dialog_fragment_md_checkout_all, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMdCheckoutAllBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leads to the error path, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.imageView;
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

      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.payButton;
      PayButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.mdPaymentItem;
      MdPaymentItemView mdPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (mdPaymentItem == null) {
        break missingId;
      }

      id = R.id.firstVariantItem;
      PaymentVariantItemView firstVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (firstVariantItem == null) {
        break missingId;
      }

      // descriptionText and the subtitleText lookup after it must exist but are dropped; the
      // constructor has no TextView fields for them.
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The field-to-ID shift starts here: secondVariantItem takes R.id.thirdVariantItem,
      // thirdVariantItem takes R.id.fourthVariantItem, fourthVariantItem takes
      // R.id.extraVariantItem, fifthVariantItem matches its ID, and sixthVariantItem takes
      // R.id.seventhVariantItem.
      id = R.id.thirdVariantItem;
      PaymentVariantItemView secondVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (secondVariantItem == null) {
        break missingId;
      }

      id = R.id.fourthVariantItem;
      PaymentVariantItemView thirdVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdVariantItem == null) {
        break missingId;
      }

      // Example: if extraVariantItem is absent, id equals R.id.extraVariantItem at the break, so
      // the message names extraVariantItem even though the field affected is fourthVariantItem.
      id = R.id.extraVariantItem;
      PaymentVariantItemView fourthVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthVariantItem == null) {
        break missingId;
      }

      id = R.id.fifthVariantItem;
      PaymentVariantItemView fifthVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthVariantItem == null) {
        break missingId;
      }

      id = R.id.seventhVariantItem;
      PaymentVariantItemView sixthVariantItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthVariantItem == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout; a layout with another root type throws ClassCastException
      // here, after all children were found.
      return new DialogFragmentMdCheckoutAllBinding((FrameLayout) rootView, imageView, titleText,
          separator, containerLayout, payButton, mdPaymentItem, firstVariantItem, secondVariantItem,
          thirdVariantItem, fourthVariantItem, fifthVariantItem, sixthVariantItem);
    }
    // The resource name lookup happens only on failure and turns the stored int ID into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
