/*
 * View binding for layout fragment_elle_dor.xml: the root and each view with an id, looked up once in bind.
 */
package com.velrato.feature_buy_mobile_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrato.core_resources.widgets.ErrorView;
import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_buy_mobile_data.R;

/**
 * Binds fragment_elle_dor: an ErrorView, a RecyclerView and an EsimLoaderView under a
 * ConstraintLayout root, all non-null once bind returns.
 */
public final class FragmentElleDorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * errorView, recyclerView and progressView are final and set only through the private
   * constructor, which only bind calls.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EsimLoaderView progressView;

  private FragmentElleDorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView,
      @NonNull RecyclerView recyclerView,
      @NonNull EsimLoaderView progressView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElleDorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElleDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root; when attachToParent is
    // true it is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_elle_dor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElleDorBinding bind(@NonNull View rootView) {
    int id;
    // Lookup runs errorView, recyclerView, progressView; id tracks the current one, so the first
    // missing view ends the block and the later ones are not searched.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progressView;
      EsimLoaderView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // All three found; a root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentElleDorBinding((ConstraintLayout) rootView, errorView, recyclerView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with errorView and recyclerView but no progressView leaves id at
    // R.id.progressView, and the exception names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
