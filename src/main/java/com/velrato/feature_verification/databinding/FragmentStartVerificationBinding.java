/*
 * Binds the start-verification screen layout, rooted at a ConstraintLayout, to seven typed fields,
 * including the custom EsimLoaderView. bind() checks eight child ids in order and throws on the
 * first missing one, naming it by resource. The content LinearLayout and the ScrollView are
 * required but not kept. Both inflate overloads inflate the layout detached and finish in bind.
 */
package com.velrato.feature_verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_verification.R;

public final class FragmentStartVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final EsimLoaderView loaderView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final View loaderContainer;

  @NonNull
  public final TextView statusView;

  public FragmentStartVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull EsimLoaderView loaderView,
      @NonNull TextView titleView, @NonNull ImageView logoView, @NonNull View loaderContainer,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.loaderView = loaderView;
    this.titleView = titleView;
    this.logoView = logoView;
    this.loaderContainer = loaderContainer;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Each lookup reassigns id before testing, so after a break id is always the one that failed;
    // the throw after the block depends on that order.
    missingId: {
      id = 2131427616;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131427815;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131428362;
      // The lookup's generic result is cast to EsimLoaderView on assignment, so a view of another
      // type at this id throws ClassCastException instead of reaching the null check.
      EsimLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = 2131428767;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131428865;
      ScrollView verificationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (verificationScrollView == null) {
        break missingId;
      }

      id = 2131428914;
      // Found under the local name imageView and stored in the logoView field by the constructor
      // below.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429017;
      View loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = 2131429256;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Argument order must match the parameter list, because several fields share a type and a
      // swap would still compile.
      return new FragmentStartVerificationBinding((ConstraintLayout) rootView, backgroundImage,
          loaderView, titleView, imageView, loaderContainer, statusView);
    }
    // Resolving the name needs the root's resources; an id with no resource entry would make
    // getResourceName itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentStartVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's root; an attached inflate
    // would return the parent, which bind cannot use as its root.
    View root = inflater.inflate(R.layout.fragment_start_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
