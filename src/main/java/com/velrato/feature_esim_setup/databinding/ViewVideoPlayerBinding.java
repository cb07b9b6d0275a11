/*
 * View binding whose layout root is itself a StyledPlayerView. The binding wraps that one view and
 * does no child lookups. inflate creates the layout, and bind casts its root.
 */
package com.velrato.feature_esim_setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import androidx.viewbinding.ViewBinding;

public final class ViewVideoPlayerBinding implements ViewBinding {

  @Override
  @NonNull
  public StyledPlayerView getRoot() {
    return rootView;
  }

    @NonNull
    public final StyledPlayerView rootView;

    public ViewVideoPlayerBinding(@NonNull StyledPlayerView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewVideoPlayerBinding bind(@NonNull View rootView) {
        // The explicit check raises a NullPointerException naming rootView instead of building a
        // binding around null. A root of any other type throws ClassCastException at the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewVideoPlayerBinding((StyledPlayerView) rootView);
    }

    @NonNull
    public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the player view itself. When attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(2131558588, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
