/*
 * Gives typed access to the views of the fragment_sp_settings layout: two SwitchCompat toggles,
 * many text views, a Group, a nested ConstraintLayout, several images and dividers, and the back
 * button, proceed button and progress bar. The inflate
 * overloads inflate the layout and pass the root to bind. bind checks each required child in a
 * fixed order and builds the binding only if all of them exist; otherwise it throws, naming the
 * first one missing. The root stays private and is reached only through getRoot, and all other
 * fields are final and non-null once bind returns.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone.R;

public final class FragmentSpSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView secondPhoneText;

  /**
   * A ConstraintLayout Group, so one visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group optionsGroup;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  /**
   * A ConstraintLayout nested inside the root; the lookup below casts the found view to this type.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView secondLabelText;

  @NonNull
  public final TextView textText;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The parameter order matches the field order; bind passes arguments in this same sequence, so
   * the two lists must change together.
   */
  public FragmentSpSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat firstSwitch, @NonNull ImageView arrowImage,
      @NonNull TextView descriptionText, @NonNull View dividerView, @NonNull TextView labelText,
      @NonNull TextView phoneText, @NonNull TextView infoText, @NonNull ImageView iconImage,
      @NonNull TextView secondPhoneText, @NonNull Group optionsGroup,
      @NonNull SwitchCompat secondSwitch, @NonNull TextView titleText,
      @NonNull TextView footerText, @NonNull TextView hintText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView valueText,
      @NonNull View separatorView, @NonNull TextView statusText, @NonNull TextView summaryText,
      @NonNull ImageView backBtn, @NonNull TextView nameText, @NonNull TextView secondLabelText,
      @NonNull TextView textText, @NonNull Button proceedButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.arrowImage = arrowImage;
    this.descriptionText = descriptionText;
    this.dividerView = dividerView;
    this.labelText = labelText;
    this.phoneText = phoneText;
    this.infoText = infoText;
    this.iconImage = iconImage;
    this.secondPhoneText = secondPhoneText;
    this.optionsGroup = optionsGroup;
    this.secondSwitch = secondSwitch;
    this.titleText = titleText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.separatorView = separatorView;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.backBtn = backBtn;
    this.nameText = nameText;
    this.secondLabelText = secondLabelText;
    this.textText = textText;
    this.proceedButton = proceedButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand keeps root pointing at the layout
    // itself, which is what bind requires.
    View root = inflater.inflate(R.layout.fragment_sp_settings, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpSettingsBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID that failed, and the code
    // after the block reports it.
    missingId: {
      id = 2131427603;
      // Required to be present, but no field keeps it; bind fails at this first check when it is
      // missing.
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427604;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = 2131427616;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131427722;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131427724;
      // A Barrier is a layout helper placed from the views it references; bind requires it but
      // exposes no field for it.
      if ((Barrier) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427941;
      // The same ID is checked for presence only in FragmentSpPricesBinding; here it is stored as
      // a plain View, so any view type satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131428079;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131428080;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428081;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131428089;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The same ID names flagImage in ItemCountryWithCodeBinding; lookups are limited to the
      // children of the root they are given, so reusing the ID across layouts does not clash.
      id = 2131428119;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131428169;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428314;
      TextView secondPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoneText == null) {
        break missingId;
      }

      id = 2131428375;
      Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = 2131428566;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428570;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = 2131428571;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428590;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131428761;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131428813;
      // findChildViewById is generic and the assignment casts its result, so a child with this ID
      // that is not a ConstraintLayout throws ClassCastException instead of taking the
      // missing-view path.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131428814;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428846;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428925;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428964;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131429017;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = 2131429174;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131429207;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429208;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.secondLabelText;
      TextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.textText;
      TextView textText = ViewBindings.findChildViewById(rootView, id);
      if (textText == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      Button proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; bind on any other
      // root throws ClassCastException.
      return new FragmentSpSettingsBinding((ConstraintLayout) rootView, firstSwitch, arrowImage,
          descriptionText, dividerView, labelText, phoneText, infoText, iconImage, secondPhoneText,
          optionsGroup, secondSwitch, titleText, footerText, hintText, contentLayout, valueText,
          separatorView, statusText, summaryText, backBtn, nameText, secondLabelText, textText,
          proceedButton, progressBar);
    }
    // The full resource name of the failed ID goes into the NullPointerException message; only the
    // first missing child in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
