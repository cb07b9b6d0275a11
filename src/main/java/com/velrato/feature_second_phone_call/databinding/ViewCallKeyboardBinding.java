/*
 * Binds the call keypad layout, twelve key TextViews under a ConstraintLayout root, to typed
 * fields. inflate inflates the layout and calls bind. bind finds each key by id and stops at the
 * first absent one with a NullPointerException that names it; otherwise it passes all twelve to
 * the constructor.
 */
package com.velrato.feature_second_phone_call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCallKeyboardBinding implements ViewBinding {
  /**
   * Public, so callers may read the root directly as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields follow the text order of their names, so key10Text to key12Text sit between key1Text
   * and key2Text.
   */
  @NonNull
  public final TextView key1Text;

  @NonNull
  public final TextView key10Text;

  @NonNull
  public final TextView key11Text;

  @NonNull
  public final TextView key12Text;

  @NonNull
  public final TextView key2Text;

  @NonNull
  public final TextView key3Text;

  @NonNull
  public final TextView key4Text;

  @NonNull
  public final TextView key5Text;

  @NonNull
  public final TextView key6Text;

  @NonNull
  public final TextView key7Text;

  @NonNull
  public final TextView key8Text;

  @NonNull
  public final TextView key9Text;

  /**
   * Every key parameter is a TextView, so callers must keep the key1, key10, key11, key12, key2
   * through key9 order exactly. A swap compiles and maps a field to the wrong key.
   */
  public ViewCallKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView key1Text,
      @NonNull TextView key10Text, @NonNull TextView key11Text, @NonNull TextView key12Text,
      @NonNull TextView key2Text, @NonNull TextView key3Text, @NonNull TextView key4Text,
      @NonNull TextView key5Text, @NonNull TextView key6Text, @NonNull TextView key7Text,
      @NonNull TextView key8Text, @NonNull TextView key9Text) {
    this.rootView = rootView;
    this.key1Text = key1Text;
    this.key10Text = key10Text;
    this.key11Text = key11Text;
    this.key12Text = key12Text;
    this.key2Text = key2Text;
    this.key3Text = key3Text;
    this.key4Text = key4Text;
    this.key5Text = key5Text;
    this.key6Text = key6Text;
    this.key7Text = key7Text;
    this.key8Text = key8Text;
    this.key9Text = key9Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; with a null parent, LayoutInflater ignores the layout params
    // declared on the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the keypad root itself, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(2131624368, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallKeyboardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Keys are checked in the same name order as the fields, which is also ascending id order
    // here. So if key2Text and key9Text are both absent, the error names key2Text's id.
    missingId: {
      id = 2131428572;
      TextView key1Text = ViewBindings.findChildViewById(rootView, id);
      if (key1Text == null) {
        break missingId;
      }

      id = 2131428573;
      TextView key10Text = ViewBindings.findChildViewById(rootView, id);
      if (key10Text == null) {
        break missingId;
      }

      id = 2131428574;
      TextView key11Text = ViewBindings.findChildViewById(rootView, id);
      if (key11Text == null) {
        break missingId;
      }

      id = 2131428575;
      TextView key12Text = ViewBindings.findChildViewById(rootView, id);
      if (key12Text == null) {
        break missingId;
      }

      id = 2131428576;
      TextView key2Text = ViewBindings.findChildViewById(rootView, id);
      if (key2Text == null) {
        break missingId;
      }

      id = 2131428577;
      TextView key3Text = ViewBindings.findChildViewById(rootView, id);
      if (key3Text == null) {
        break missingId;
      }

      id = 2131428578;
      TextView key4Text = ViewBindings.findChildViewById(rootView, id);
      if (key4Text == null) {
        break missingId;
      }

      id = 2131428579;
      TextView key5Text = ViewBindings.findChildViewById(rootView, id);
      if (key5Text == null) {
        break missingId;
      }

      id = 2131428580;
      TextView key6Text = ViewBindings.findChildViewById(rootView, id);
      if (key6Text == null) {
        break missingId;
      }

      id = 2131428581;
      TextView key7Text = ViewBindings.findChildViewById(rootView, id);
      if (key7Text == null) {
        break missingId;
      }

      id = 2131428585;
      TextView key8Text = ViewBindings.findChildViewById(rootView, id);
      if (key8Text == null) {
        break missingId;
      }

      id = 2131428589;
      TextView key9Text = ViewBindings.findChildViewById(rootView, id);
      if (key9Text == null) {
        break missingId;
      }

      // The root is cast only after all twelve keys are found; a root that is not a
      // ConstraintLayout then fails with ClassCastException.
      return new ViewCallKeyboardBinding((ConstraintLayout) rootView, key1Text, key10Text,
          key11Text, key12Text, key2Text, key3Text, key4Text, key5Text, key6Text, key7Text, key8Text,
          key9Text);
    }
    // id holds the key lookup that failed, and its resource name is used in the message;
    // getResourceName throws Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
