/*
 * Gives typed references to three child views of a layout whose root is a ConstraintLayout.
 * Inflate builds the tree from a fixed layout resource and passes it to bind. Bind resolves the
 * children by id in a fixed order and throws, naming the first one that is missing. Otherwise it
 * wraps the children through the constructor.
 */
package com.velrato.feature_second_phone_chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatMmsImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * ImageMsg is used with its name exactly as it stands.
   */
  @NonNull
  public final ImageView ImageMsg;

  /**
   * Assigns the three views and the root without checks. Bind has already verified that each
   * exists.
   */
  public ItemChatMmsImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull ImageView ImageMsg) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.ImageMsg = ImageMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemChatMmsImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block, and id still names the view that was
    // not found.
    missingId: {
      id = 2131428282;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131428362;
      // The found view is cast to ProgressBar on assignment, so a view of another type with this
      // id throws ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131428732;
      ImageView ImageMsg = ViewBindings.findChildViewById(rootView, id);
      if (ImageMsg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed.
      return new ItemChatMmsImageBinding((ConstraintLayout) rootView, imageView, progressBar,
          ImageMsg);
    }
    // getResourceName produces the readable name for the message, and throws
    // Resources.NotFoundException for an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChatMmsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMmsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root comes back and bind can receive it.
    View root = inflater.inflate(2131624130, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
