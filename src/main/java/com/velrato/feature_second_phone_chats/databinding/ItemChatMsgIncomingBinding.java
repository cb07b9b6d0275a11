/*
 * Gives typed references to three child views of a layout whose root is a ConstraintLayout. Bind
 * also requires two further children that it does not keep. Inflate builds the tree from a fixed
 * layout resource and calls bind. Bind looks up all five children in a fixed order and throws,
 * naming the first one that is missing. Only when all five are present does bind construct the
 * binding.
 */
package com.velrato.feature_second_phone_chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatMsgIncomingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  /**
   * Stores only the three kept views and the root, with no checks of its own.
   */
  public ItemChatMsgIncomingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout messageContainer, @NonNull TextView messageText,
      @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemChatMsgIncomingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id set to the view that was
    // missing.
    missingId: {
      id = 2131428441;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = 2131428464;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131428465;
      // messageTextContainer must be present for bind to succeed, though the binding does not keep
      // it.
      LinearLayout messageTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContainer == null) {
        break missingId;
      }

      id = 2131428466;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = 2131429107;
      // messageTriangle is required in the same way: if it is missing, bind throws even though the
      // binding never keeps it.
      ImageView messageTriangle = ViewBindings.findChildViewById(rootView, id);
      if (messageTriangle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a root of another type fails with
      // ClassCastException only at this point.
      return new ItemChatMsgIncomingBinding((ConstraintLayout) rootView, messageContainer,
          messageText, messageTime);
    }
    // The exception names the missing view by its resource name. An unknown id makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatMsgIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root, which is the argument bind expects.
    View root = inflater.inflate(2131624131, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
