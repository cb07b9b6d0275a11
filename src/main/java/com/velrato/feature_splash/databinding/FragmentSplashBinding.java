/*
 * Inflates the fragment_splash layout and binds it. Both inflate overloads funnel into bind, which
 * looks up loaderView and tvTitle by id. If either view is absent, bind throws a
 * NullPointerException naming the first missing resource. The root and the loader view are kept on
 * the binding.
 */
package com.velrato.feature_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_splash.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EsimLoaderView loaderView;

  public FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull EsimLoaderView loaderView) {
    this.rootView = rootView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and then added by hand; when attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block with its id; success returns from inside, so
    // code after the block runs only on failure.
    missingId: {
      EsimLoaderView loaderView = (EsimLoaderView) ViewBindings.findChildViewById(rootView, R.id.loaderView);
      if (loaderView == null) {
        id = R.id.loaderView;
        break missingId;
      }
      // tvTitle is checked for presence but not kept on the binding.
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      return new FragmentSplashBinding((ConstraintLayout) rootView, loaderView);
    }
    // Turns the numeric id into its resource name so the exception message shows a readable view
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
