/*
 * Holds typed references to the views of the fragment_verification_create_address layout, whose
 * root must be a LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated tree to bind, and both routes end in bind. bind looks up
 * each required child by ID and fails fast when one is absent. The resulting object exposes five
 * VerificationFieldItemView fields, a loader, a header area and the root, all fixed for its
 * lifetime, so a caller keeps one instance per inflated view tree.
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
import com.velrato.feature_verification.verification_process.VerificationFieldItemView;

/**
 * Every field is final and set once in the constructor, and bind throws rather than build an
 * instance with a view it could not find.
 */
public final class FragmentVerificationCreateAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationFieldItemView fieldItemFirst;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VerificationFieldItemView fieldItemSecond;

  @NonNull
  public final TextView textView;

  @NonNull
  public final VerificationFieldItemView fieldItemThird;

  @NonNull
  public final EsimLoaderView loaderView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final VerificationFieldItemView fieldItemFourth;

  @NonNull
  public final VerificationFieldItemView fieldItemFifth;

  /**
   * Takes views in the same positional order bind passes them; several parameters share the type
   * VerificationFieldItemView, so swapping two arguments still compiles but wires the wrong field.
   */
  public FragmentVerificationCreateAddressBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationFieldItemView fieldItemFirst,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull VerificationFieldItemView fieldItemSecond, @NonNull TextView textView,
      @NonNull VerificationFieldItemView fieldItemThird, @NonNull EsimLoaderView loaderView,
      @NonNull LinearLayout linearLayout, @NonNull VerificationFieldItemView fieldItemFourth,
      @NonNull VerificationFieldItemView fieldItemFifth) {
    this.rootView = rootView;
    this.fieldItemFirst = fieldItemFirst;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.fieldItemSecond = fieldItemSecond;
    this.textView = textView;
    this.fieldItemThird = fieldItemThird;
    this.loaderView = loaderView;
    this.linearLayout = linearLayout;
    this.fieldItemFourth = fieldItemFourth;
    this.fieldItemFifth = fieldItemFifth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCreateAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element in XML are not applied
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCreateAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the parent only supplies LayoutParams, and
    // attaching is done by hand below; attachToParent true with a null parent reaches
    // parent.addView and throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_verification_create_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCreateAddressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; id is reassigned
    // before every lookup, so after a break it holds the first missing ID, e.g. if fieldItemFirst
    // is found but constraintLayout is not, the message names constraintLayout.
    missingId: {
      id = R.id.fieldItemFirst;
      VerificationFieldItemView fieldItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (fieldItemFirst == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.fieldItemSecond;
      VerificationFieldItemView fieldItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (fieldItemSecond == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.fieldItemThird;
      VerificationFieldItemView fieldItemThird = ViewBindings.findChildViewById(rootView, id);
      if (fieldItemThird == null) {
        break missingId;
      }

      id = R.id.loaderView;
      EsimLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.fieldItemFourth;
      VerificationFieldItemView fieldItemFourth = ViewBindings.findChildViewById(rootView, id);
      if (fieldItemFourth == null) {
        break missingId;
      }

      id = R.id.fieldItemFifth;
      VerificationFieldItemView fieldItemFifth = ViewBindings.findChildViewById(rootView, id);
      if (fieldItemFifth == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new FragmentVerificationCreateAddressBinding((LinearLayout) rootView, fieldItemFirst,
          constraintLayout, imageView, fieldItemSecond, textView, fieldItemThird, loaderView,
          linearLayout, fieldItemFourth, fieldItemFifth);
    }
    // Turns the numeric ID into its resource name, in the package:id/name form, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
