package com.velrato.core_resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.rive.runtime.kotlin.RiveAnimationView;

import com.velrato.core_resources.R;

public final class ViewRiveEsimLoaderBinding implements ViewBinding {
  @NonNull
  public final RiveAnimationView rootView;

  private ViewRiveEsimLoaderBinding(@NonNull RiveAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RiveAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRiveEsimLoaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RiveAnimationView view = (RiveAnimationView) rootView;

    return new ViewRiveEsimLoaderBinding(view);
  }

  @NonNull
  public static ViewRiveEsimLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRiveEsimLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_rive_esim_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
