/*
 * Binds the call screen layout to typed view references. Either inflate overload inflates the
 * layout and hands the root to bind. bind finds every required child by id and fails on the first
 * absent one; otherwise it builds the binding with the root cast to ConstraintLayout. The barrier,
 * label text, frame layout and spacer must exist, but they are not kept as fields.
 */
package com.velrato.feature_second_phone_call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_call.calls.presentation.ui.CallKeyboardView;

public final class ActivityCallBinding implements ViewBinding {
  /**
   * Public here, unlike the private root in the other bindings; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final Group buttonsGroup;

  @NonNull
  public final CallKeyboardView keyboardView;

  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final ImageView callStateGraphic;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView speedLabelText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final ImageView keypadIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final ImageView speakerIcon;

  @NonNull
  public final ImageView speedIcon;

  @NonNull
  public final TextView translateLabelText;

  public ActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
      @NonNull Group buttonsGroup, @NonNull CallKeyboardView keyboardView,
      @NonNull TextView phoneNumberText, @NonNull ImageView callStateGraphic,
      @NonNull Chronometer timer, @NonNull TextView speedLabelText, @NonNull TextView speedText,
      @NonNull ImageView keypadIcon, @NonNull TextView timeText, @NonNull ImageView recordIcon,
      @NonNull Group controlsGroup, @NonNull ImageView speakerIcon, @NonNull ImageView speedIcon,
      @NonNull TextView translateLabelText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.buttonsGroup = buttonsGroup;
    this.keyboardView = keyboardView;
    this.phoneNumberText = phoneNumberText;
    this.callStateGraphic = callStateGraphic;
    this.timer = timer;
    this.speedLabelText = speedLabelText;
    this.speedText = speedText;
    this.keypadIcon = keypadIcon;
    this.timeText = timeText;
    this.recordIcon = recordIcon;
    this.controlsGroup = controlsGroup;
    this.speakerIcon = speakerIcon;
    this.speedIcon = speedIcon;
    this.translateLabelText = translateLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root, and LayoutInflater then ignores the layout
    // params declared on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated root. The parent is still passed so the root's
    // layout params are built for it.
    View root = inflater.inflate(2131623964, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception comes after root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A break jumps past the return to the error code below, with id still holding the id that
    // failed.
    missingId: {
      id = 2131427573;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131427712;
      // Looked up only to require that it exists; the barrier is not passed to the constructor.
      // The same holds for labelText, frameLayout and spacer.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131427713;
      Group buttonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGroup == null) {
        break missingId;
      }

      id = 2131427715;
      CallKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = 2131427718;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131427720;
      TextView phoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = 2131427725;
      ImageView callStateGraphic = ViewBindings.findChildViewById(rootView, id);
      if (callStateGraphic == null) {
        break missingId;
      }

      id = 2131427759;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = 2131427804;
      TextView speedLabelText = ViewBindings.findChildViewById(rootView, id);
      if (speedLabelText == null) {
        break missingId;
      }

      id = 2131428005;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = 2131428138;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131428179;
      ImageView keypadIcon = ViewBindings.findChildViewById(rootView, id);
      if (keypadIcon == null) {
        break missingId;
      }

      id = 2131428249;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131428331;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = 2131428332;
      Group controlsGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlsGroup == null) {
        break missingId;
      }

      id = 2131428493;
      ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = 2131428494;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = 2131428984;
      ImageView speedIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedIcon == null) {
        break missingId;
      }

      id = 2131429019;
      TextView translateLabelText = ViewBindings.findChildViewById(rootView, id);
      if (translateLabelText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after every child was found.
      return new ActivityCallBinding((ConstraintLayout) rootView, backIcon, buttonsGroup,
          keyboardView, phoneNumberText, callStateGraphic, timer, speedLabelText, speedText,
          keypadIcon, timeText, recordIcon, controlsGroup, speakerIcon, speedIcon,
          translateLabelText);
    }
    // getResourceName gives the full package:type/entry name for the id and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as a NullPointerException carrying that name, so bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
