/*
 * Binds a web view screen whose root is a FrameLayout and exposes an image, a text and a WebView.
 * inflate builds the tree from the layout resource and passes it to bind. bind requires all three
 * child ids, checked in a fixed order, and throws naming the first one absent.
 */
package com.velrato.feature_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WebView webView;

  /**
   * Argument order here matches field order: root, image, text, web view.
   */
  public FragmentWebViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root rather than
    // the parent.
    View root = inflater.inflate(2131624117, parent, false);
    if (attachToParent) {
      // Callers asking to attach must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131427774;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429049;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131429296;
      // The WebView is only located here. Loading content and settings are left to the caller.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The FrameLayout cast throws if the layout's root is some other type.
      return new FragmentWebViewBinding((FrameLayout) rootView, imageView, textView, webView);
    }
    // id holds the value of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
