/*
 * Binds the phone dial screen layout to typed views. bind checks ten children by id in ascending
 * id order and keeps all of them, passing every result to the constructor along with the root cast
 * to ConstraintLayout. A missing child stops binding with an exception that names it.
 */
package com.velrato.feature_second_phone_call.databinding;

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

import com.velrato.feature_second_phone_call.phone_dial.presentation.DialKeyboardView;

public final class FragmentPhoneDialBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dialHint;

  @NonNull
  public final DialKeyboardView dialKeypad;

  @NonNull
  public final ImageView dialParticipantsIcon;

  @NonNull
  public final TextView digitsText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView headIcon;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional. The five TextView and three ImageView parameters can be swapped
   * without a compile error, which would bind fields to the wrong views.
   */
  public FragmentPhoneDialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView subtitleText, @NonNull TextView dialHint,
      @NonNull DialKeyboardView dialKeypad, @NonNull ImageView dialParticipantsIcon,
      @NonNull TextView digitsText, @NonNull TextView infoText, @NonNull ImageView headIcon,
      @NonNull View divider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.subtitleText = subtitleText;
    this.dialHint = dialHint;
    this.dialKeypad = dialKeypad;
    this.dialParticipantsIcon = dialParticipantsIcon;
    this.digitsText = digitsText;
    this.infoText = infoText;
    this.headIcon = headIcon;
    this.divider = divider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is left detached, and LayoutInflater drops
    // its declared layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root; attaching is done by hand
    // below.
    View root = inflater.inflate(2131624077, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneDialBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in ascending id order, so if both digitsText and titleText are absent, the error
    // names digitsText's id, the first one checked.
    missingId: {
      id = 2131427527;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131427723;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131427809;
      TextView dialHint = ViewBindings.findChildViewById(rootView, id);
      if (dialHint == null) {
        break missingId;
      }

      id = 2131427920;
      DialKeyboardView dialKeypad = ViewBindings.findChildViewById(rootView, id);
      if (dialKeypad == null) {
        break missingId;
      }

      id = 2131427994;
      ImageView dialParticipantsIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialParticipantsIcon == null) {
        break missingId;
      }

      id = 2131428003;
      TextView digitsText = ViewBindings.findChildViewById(rootView, id);
      if (digitsText == null) {
        break missingId;
      }

      id = 2131428004;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = 2131428119;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = 2131428413;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428919;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentPhoneDialBinding((ConstraintLayout) rootView, backIcon, subtitleText,
          dialHint, dialKeypad, dialParticipantsIcon, digitsText, infoText, headIcon, divider,
          titleText);
    }
    // id still holds the value from the lookup that failed, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
