/*
 * Binds fragment_verification_validation: a LinearLayout root with a ConstraintLayout, a loader, a
 * RecyclerView and an info TextView. Construction goes through bind, which resolves the four
 * children and throws with the name of the first missing ID.
 */
package com.velrato.feature_verification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_verification.R;

public final class FragmentVerificationValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EsimLoaderView loaderView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with ID infoTextView, not one called textView.
   */
  @NonNull
  public final TextView textView;

  /**
   * Parameter order differs from field order (textView comes second); bind passes arguments in
   * this order.
   */
  public FragmentVerificationValidationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout,
      @NonNull RecyclerView recyclerView, @NonNull EsimLoaderView loaderView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.loaderView = loaderView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationValidationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationValidationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only contributes LayoutParams; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_verification_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationValidationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id before searching, so a break leaves id on the
    // first view not found, e.g. infoTextView when only the text view is absent.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.loaderView;
      EsimLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The LinearLayout cast requires the root element of the layout to be of that type.
      return new FragmentVerificationValidationBinding((LinearLayout) rootView, textView,
          constraintLayout, recyclerView, loaderView);
    }
    // The resource name, such as package:id/infoTextView, makes the exception identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
