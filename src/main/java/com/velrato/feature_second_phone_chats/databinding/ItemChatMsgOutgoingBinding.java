/*
 * Gives typed references to four TextViews of a layout whose root is a ConstraintLayout. Bind also
 * checks one more child that it does not keep. Inflate builds the tree from a fixed layout
 * resource and hands the root to bind. Bind resolves the children by id in a fixed order and
 * throws, naming the first one that is missing. Only when every child is found does bind pass the
 * four kept views to the constructor.
 */
package com.velrato.feature_second_phone_chats.databinding;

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

public final class ItemChatMsgOutgoingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageSender;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView statusText;

  /**
   * Stores the root and the four kept TextViews as given. Bind is the path that ensures they
   * exist.
   */
  public ItemChatMsgOutgoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageSender, @NonNull TextView messageText, @NonNull TextView messageTime,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.messageSender = messageSender;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemChatMsgOutgoingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw, leaving id set to the view that could not be
    // found.
    missingId: {
      id = 2131428011;
      // Each result is cast to TextView on assignment, so a view of another type with this id
      // throws ClassCastException.
      TextView messageSender = ViewBindings.findChildViewById(rootView, id);
      if (messageSender == null) {
        break missingId;
      }

      id = 2131428464;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131428466;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = 2131428921;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131429107;
      // textTriangle must be present, or bind throws, even though the binding does not keep it.
      ImageView textTriangle = ViewBindings.findChildViewById(rootView, id);
      if (textTriangle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all five lookups have succeeded.
      return new ItemChatMsgOutgoingBinding((ConstraintLayout) rootView, messageSender, messageText,
          messageTime, statusText);
    }
    // getResourceName gives the message a readable name, and throws Resources.NotFoundException if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatMsgOutgoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgOutgoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout's own root for bind.
    View root = inflater.inflate(2131624132, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
