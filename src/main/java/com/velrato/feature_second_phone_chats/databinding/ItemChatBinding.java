/*
 * Gives typed references to eight child views of a layout whose root is a SwipeLayout. Inflate
 * builds the tree from a fixed layout resource and passes it to bind. Bind resolves each child by
 * id and throws on the first one that is missing, naming it. On success, bind casts the root and
 * hands everything to the constructor.
 */
package com.velrato.feature_second_phone_chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zerobranch.layout.SwipeLayout;

public final class ItemChatBinding implements ViewBinding {
  /**
   * The root is a SwipeLayout, so getRoot returns that type and callers can use its methods
   * without casting.
   */
  @NonNull
  public final SwipeLayout rootView;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final TextView chatPreview;

  /**
   * stubSeen and uiLine are kept only as plain View.
   */
  @NonNull
  public final View stubSeen;

  @NonNull
  public final ConstraintLayout uiContent;

  @NonNull
  public final TextView uiDate;

  @NonNull
  public final TextView uiDate2;

  @NonNull
  public final View uiLine;

  @NonNull
  public final TextView uiUnreadCount;

  /**
   * Takes the views as given, with no null check. Bind supplies a set that has already been
   * verified.
   */
  public ItemChatBinding(@NonNull SwipeLayout rootView, @NonNull TextView chatName,
      @NonNull TextView chatPreview, @NonNull View stubSeen, @NonNull ConstraintLayout uiContent,
      @NonNull TextView uiDate, @NonNull TextView uiDate2, @NonNull View uiLine,
      @NonNull TextView uiUnreadCount) {
    this.rootView = rootView;
    this.chatName = chatName;
    this.chatPreview = chatPreview;
    this.stubSeen = stubSeen;
    this.uiContent = uiContent;
    this.uiDate = uiDate;
    this.uiDate2 = uiDate2;
    this.uiLine = uiLine;
    this.uiUnreadCount = uiUnreadCount;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leads to the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = 2131427610;
      // Lookups stop at the first null. If two views are missing, only the earlier one in this
      // sequence is reported.
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = 2131427890;
      TextView chatPreview = ViewBindings.findChildViewById(rootView, id);
      if (chatPreview == null) {
        break missingId;
      }

      id = 2131427941;
      View stubSeen = ViewBindings.findChildViewById(rootView, id);
      if (stubSeen == null) {
        break missingId;
      }

      id = 2131427959;
      // The assignment casts the found view to ConstraintLayout, so a view of another type with
      // this id throws ClassCastException.
      ConstraintLayout uiContent = ViewBindings.findChildViewById(rootView, id);
      if (uiContent == null) {
        break missingId;
      }

      id = 2131428340;
      TextView uiDate = ViewBindings.findChildViewById(rootView, id);
      if (uiDate == null) {
        break missingId;
      }

      id = 2131428833;
      TextView uiDate2 = ViewBindings.findChildViewById(rootView, id);
      if (uiDate2 == null) {
        break missingId;
      }

      id = 2131429221;
      View uiLine = ViewBindings.findChildViewById(rootView, id);
      if (uiLine == null) {
        break missingId;
      }

      id = 2131429240;
      TextView uiUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (uiUnreadCount == null) {
        break missingId;
      }

      // The root is cast to SwipeLayout only after all eight children are found, so a root of
      // another type fails here.
      return new ItemChatBinding((SwipeLayout) rootView, chatName, chatPreview, stubSeen,
          uiContent, uiDate, uiDate2, uiLine, uiUnreadCount);
    }
    // getResourceName gives the full resource name for the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root and not the
    // parent.
    View root = inflater.inflate(2131624128, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
