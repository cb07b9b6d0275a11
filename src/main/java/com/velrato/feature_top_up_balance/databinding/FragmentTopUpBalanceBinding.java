/*
 * Binds the main top-up screen layout, whose root is a ConstraintLayout, and exposes twenty-one
 * typed child views, including three SubSelectView options. Callers obtain it through inflate,
 * which always finishes in bind, or by calling bind on an existing root. bind walks a fixed list
 * of ids in order, and some of those views are required without being exposed. The first missing
 * one aborts with a NullPointerException that names its resource, so no partly filled binding is
 * ever returned.
 */
package com.velrato.feature_top_up_balance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_top_up_balance.SubSelectView;

/**
 * The constructor's parameter order must match the argument order used at the end of bind. Many
 * parameters share the TextView type, so swapping two of them would still compile but would wire
 * the wrong views.
 */
public final class FragmentTopUpBalanceBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, while every child view is a public final
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as a plain View, so any view class at its id passes the lookup in bind; separator is
   * typed the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView hint;

  @NonNull
  public final View separator;

  /**
   * The three option fields must be SubSelectView instances in the layout, because bind assigns
   * each lookup straight to that type.
   */
  @NonNull
  public final SubSelectView firstOption;

  @NonNull
  public final SubSelectView secondOption;

  @NonNull
  public final SubSelectView thirdOption;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView buttonLabel;

  @NonNull
  public final TextView buttonHint;

  @NonNull
  public final AppCompatTextView actionText;

  public FragmentTopUpBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceLabel, @NonNull TextView balanceValue, @NonNull ImageView logo,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider,
      @NonNull TextView priceLabel, @NonNull TextView priceValue, @NonNull ConstraintLayout header,
      @NonNull FrameLayout frame, @NonNull ImageView badge, @NonNull ImageView arrow,
      @NonNull TextView hint, @NonNull View separator, @NonNull SubSelectView firstOption,
      @NonNull SubSelectView secondOption, @NonNull SubSelectView thirdOption,
      @NonNull ConstraintLayout footer, @NonNull TextView buttonLabel,
      @NonNull TextView buttonHint, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.balanceLabel = balanceLabel;
    this.balanceValue = balanceValue;
    this.logo = logo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.priceLabel = priceLabel;
    this.priceValue = priceValue;
    this.header = header;
    this.frame = frame;
    this.badge = badge;
    this.arrow = arrow;
    this.hint = hint;
    this.separator = separator;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.footer = footer;
    this.buttonLabel = buttonLabel;
    this.buttonHint = buttonHint;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view manually, so the method returns the
    // inflated root rather than the parent. A non-null parent still provides the layout params.
    View root = inflater.inflate(2131624107, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpBalanceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, and id still holds
    // the value that failed. Only a run that passes every lookup builds the binding.
    missingId: {
      id = 2131427542;
      // Lookups like this one, stored in locals that are never passed to the constructor, serve
      // only to require that the view exists in the layout.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131427543;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131427544;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131427558;
      // For example, if the three earlier text views are found but this lookup returns null, id
      // equals this lookup's value when break runs. The error therefore names the balanceLabel
      // resource.
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = 2131427559;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = 2131427616;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131427620;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427621;
      // A Barrier is a helper view with no display of its own, but bind still fails if it is
      // absent.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131427622;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131427624;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131427702;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131427780;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131427944;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428018;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = 2131428152;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = 2131428267;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131428299;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131428362;
      // The generic lookup casts at the assignment, so if a view of another class sits at this id,
      // a ClassCastException is thrown instead of taking the missing-id path.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131428434;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131428734;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = 2131428766;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = 2131429017;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131429033;
      SubSelectView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = 2131429034;
      SubSelectView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = 2131429035;
      SubSelectView thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = 2131429039;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131429078;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      id = 2131429088;
      TextView buttonHint = ViewBindings.findChildViewById(rootView, id);
      if (buttonHint == null) {
        break missingId;
      }

      id = 2131429090;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131429091;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131429138;
      // Must be an AppCompatTextView or a subclass of it, since that is the declared field type.
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131429169;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Casting the root requires the inflated layout itself to be a ConstraintLayout; any other
      // root type throws ClassCastException.
      return new FragmentTopUpBalanceBinding((ConstraintLayout) rootView, balanceLabel,
          balanceValue, logo, titleText, subtitleText, divider, priceLabel, priceValue, header,
          frame, badge, arrow, hint, separator, firstOption, secondOption, thirdOption, footer,
          buttonLabel, buttonHint, actionText);
    }
    // getResourceName turns the failing id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
