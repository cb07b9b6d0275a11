/*
 * Holds the views of the dial keyboard layout: fourteen key views, key0 to key13, and the cost
 * text, all under a LinearLayout root. inflate inflates R.layout.view_dial_keyboard and hands the
 * root to bind, which looks up each child by id in a fixed order and passes them all to the
 * private constructor. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id, so a binding never holds a null view.
 */
package com.velrato.feature_second_phone_call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_call.R;

public final class ViewDialKeyboardBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View key0;

  @NonNull
  public final View key1;

  @NonNull
  public final View key2;

  @NonNull
  public final View key3;

  @NonNull
  public final View key4;

  @NonNull
  public final View key5;

  @NonNull
  public final View key6;

  @NonNull
  public final View key7;

  @NonNull
  public final View key8;

  @NonNull
  public final View key9;

  @NonNull
  public final View key10;

  @NonNull
  public final View key11;

  @NonNull
  public final View key12;

  @NonNull
  public final View key13;

  @NonNull
  public final TextView costText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is
   * non-null from construction onwards.
   */
  private ViewDialKeyboardBinding(@NonNull LinearLayout rootView, @NonNull View key0, @NonNull View key1, @NonNull View key2, @NonNull View key3, @NonNull View key4, @NonNull View key5, @NonNull View key6, @NonNull View key7, @NonNull View key8, @NonNull View key9, @NonNull View key10, @NonNull View key11, @NonNull View key12, @NonNull View key13,
      @NonNull TextView costText) {
    this.rootView = rootView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.key10 = key10;
    this.key11 = key11;
    this.key12 = key12;
    this.key13 = key13;
    this.costText = costText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialKeyboardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any break out of this labelled block skips the return and reaches the throw below.
    missingId: {
      id = R.id.key0;
      // Searches the views below rootView, not rootView itself.
      View key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      View key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      View key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      View key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      View key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      View key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key6;
      View key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key7;
      View key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key8;
      View key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key9;
      View key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key10;
      View key10 = ViewBindings.findChildViewById(rootView, id);
      if (key10 == null) {
        break missingId;
      }

      id = R.id.key11;
      View key11 = ViewBindings.findChildViewById(rootView, id);
      if (key11 == null) {
        break missingId;
      }

      id = R.id.key12;
      View key12 = ViewBindings.findChildViewById(rootView, id);
      if (key12 == null) {
        break missingId;
      }

      id = R.id.key13;
      View key13 = ViewBindings.findChildViewById(rootView, id);
      if (key13 == null) {
        break missingId;
      }

      id = R.id.costText;
      // The result is assigned to a TextView here, so a view of another type with this id fails
      // with a ClassCastException at this line rather than at first use.
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      // Binding a root that is not a LinearLayout throws a ClassCastException here.
      return new ViewDialKeyboardBinding((LinearLayout) rootView, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, key10, key11, key12, key13, costText);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewDialKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes of the layout's root are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself when asked; with attachToParent true and
    // a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_dial_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because every id is checked here, a layout that lacks any key fails at inflate time.
    return bind(root);
  }
}
