/*
 * Binds fragment_verification_process, whose ConstraintLayout root holds a loader, an overlay
 * view, a TopBarView and a ViewPager2. Unlike most bindings here, rootView is public as well as
 * returned by getRoot. bind checks that five children exist, in the order loaderView, mirrorView,
 * overlayView, topBar, viewPager, and stops at the first one missing.
 */
package com.velrato.feature_verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_verification.R;
import com.velrato.widget_header.TopBarView;

public final class FragmentVerificationProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EsimLoaderView loaderView;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentVerificationProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull EsimLoaderView loaderView, @NonNull View overlayView, @NonNull TopBarView topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.overlayView = overlayView;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verification_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationProcessBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently requested ID, so breaking out of this block reports
    // exactly the lookup that returned null.
    missingId: {
      id = R.id.loaderView;
      EsimLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.mirrorView;
      ImageView mirrorView = ViewBindings.findChildViewById(rootView, id);
      if (mirrorView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentVerificationProcessBinding((ConstraintLayout) rootView, loaderView,
          overlayView, topBar, viewPager);
    }
    // Builds the message from the resource name rather than the raw integer, which can be matched
    // directly against the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
