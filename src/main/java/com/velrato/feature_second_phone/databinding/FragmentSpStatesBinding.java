/*
 * Binds the fragment_sp_states layout, whose required children include a loader view, an embedded
 * empty-search view, a RecyclerView, a FragmentContainerView and some text. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child in turn and wraps the
 * empty-search view in ViewEmptySearchBinding. It returns a binding with all fields set, or throws
 * with the resource name of the first child it could not find.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.databinding.ViewEmptySearchBinding;
import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_second_phone.R;

public final class FragmentSpStatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Custom loader widget from core_resources; the lookup below casts the found view to this type.
   */
  @NonNull
  public final EsimLoaderView loaderView;

  /**
   * Held as a nested binding, so its inner views are reached through this object.
   */
  @NonNull
  public final ViewEmptySearchBinding emptySearchState;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  public FragmentSpStatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView footerText, @NonNull LinearLayout contentLayout,
      @NonNull EsimLoaderView loaderView, @NonNull ViewEmptySearchBinding emptySearchState,
      @NonNull RecyclerView listView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.loaderView = loaderView;
    this.emptySearchState = emptySearchState;
    this.listView = listView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpStatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching manually afterwards keeps root pointing at
    // the layout itself.
    View root = inflater.inflate(R.layout.fragment_sp_states, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpStatesBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks here with id still naming the view that failed.
    missingId: {
      id = 2131427551;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131428007;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131428242;
      // The FragmentContainerView must be present for bind to succeed, but no field keeps it.
      if ((FragmentContainerView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428362;
      EsimLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = 2131428549;
      View emptySearchState = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchState == null) {
        break missingId;
      }
      // Wrapped right after its lookup; an exception from ViewEmptySearchBinding.bind propagates
      // out of this bind.
      ViewEmptySearchBinding binding_emptySearchState = ViewEmptySearchBinding.bind(emptySearchState);

      id = 2131428800;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131428826;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentSpStatesBinding((ConstraintLayout) rootView, footerText, contentLayout,
          loaderView, binding_emptySearchState, listView, titleText);
    }
    // The message names the missing child by its full resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
