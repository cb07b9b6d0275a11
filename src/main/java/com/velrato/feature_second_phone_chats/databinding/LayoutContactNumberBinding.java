/*
 * Holds typed references to the two children of a LinearLayout, an ImageView and a TextView.
 * inflate inflates the layout and passes the root to bind, which looks both children up by id and
 * throws a NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_chats.R;

public final class LayoutContactNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarFoundNumber;

  @NonNull
  public final TextView textNumberFoundNumber;

  public LayoutContactNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarFoundNumber, @NonNull TextView textNumberFoundNumber) {
    this.rootView = rootView;
    this.avatarFoundNumber = avatarFoundNumber;
    this.textNumberFoundNumber = textNumberFoundNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static LayoutContactNumberBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labeled block reports the missing view;
    // if avatarFoundNumber is absent, the second lookup never runs.
    int id;
    missingId: {
      id = R.id.avatarFoundNumber;
      ImageView avatarFoundNumber = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatarFoundNumber);
      if (avatarFoundNumber != null) {
        id = R.id.textNumberFoundNumber;
        TextView textNumberFoundNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.textNumberFoundNumber);
        if (textNumberFoundNumber != null) {
          // The cast fails with ClassCastException when the root is not a LinearLayout.
          return new LayoutContactNumberBinding((LinearLayout) rootView, avatarFoundNumber,
              textNumberFoundNumber);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the root view itself; when attaching is requested it
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(2131624214, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
