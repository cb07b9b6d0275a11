/*
 * Binds a FrameLayout-rooted tree to two children, an ImageView and an ExoPlayer StyledPlayerView.
 * bind looks them up in that order and throws naming the first missing id. inflate builds the tree
 * from a layout resource, attaches it by hand if asked, and then calls bind.
 */
package com.velrato.feature_esim_setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final StyledPlayerView playerView;

    public FragmentVideoPlayerBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView coverImage, @NonNull final StyledPlayerView playerView) {
        super();
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.playerView = playerView;
    }

    /**
     * Both lookups are kept; the image is checked first, so if both views are absent, the message
     * names the image's id.
     */
    @NonNull
    public static FragmentVideoPlayerBinding bind(@NonNull final View view) {
        // n2 keeps the id being looked up so a missing view can be named in the exception
        int n;
        int n2;
        n2 = (n = 2131427774);
        final ImageView imageView = ViewBindings.findChildViewById(view, n);
        if (imageView != null) {
            n2 = 2131428733;
            n = n2;
            final StyledPlayerView styledPlayerView = ViewBindings.findChildViewById(view, n);
            if (styledPlayerView != null) {
                // The root is cast to FrameLayout only after both children are found; a root of
                // another type fails here with ClassCastException.
                return new FragmentVideoPlayerBinding((FrameLayout)view, imageView, styledPlayerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n2)));
    }

    @NonNull
    public static FragmentVideoPlayerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentVideoPlayerBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent true with a null parent makes the next step throw NullPointerException;
        // when it is false, the parent only shapes the root's layout params.
        final View inflate = layoutInflater.inflate(2131624116, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
