/*
 * Exposes the header layout's views as typed fields so callers avoid repeated lookups. inflate
 * creates the view tree and passes its root to bind. bind finds every required child by id and
 * builds the binding from the root ConstraintLayout and the found views. It throws instead of
 * returning a partial binding when any lookup fails.
 */
package com.velrato.feature_header.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_header.R;

public final class FragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Group detailGroup;

  @NonNull
  public final TextView footerText;

  public FragmentHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup,
      @NonNull TextView titleText, @NonNull ImageView iconImage,
      @NonNull AppCompatTextView actionText, @NonNull TextView subtitleText,
      @NonNull Group detailGroup, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
    this.detailGroup = detailGroup;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the flag below, so the view is never added twice.
    View root = inflater.inflate(2131624068, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one ends the binding.
    int id;
    missingId: {
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // subtitle_hint_text must exist even though the binding keeps no field for it. The barrier
      // below is the same, so a layout lacking either still fails.
      id = R.id.subtitle_hint_text;
      TextView subtitleHintText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleHintText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.subtitle_start_top_barrier;
      Barrier subtitleStartTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStartTopBarrier == null) {
        break missingId;
      }

      id = R.id.detail_group;
      Group detailGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Only seven of the nine found views are stored; the hint text and the barrier were checked
      // for presence alone.
      return new FragmentHeaderBinding((ConstraintLayout) rootView, contentGroup, titleText,
          iconImage, actionText, subtitleText, detailGroup, footerText);
    }
    // id still holds the last id tried, which is the missing one. For example, if title_text is
    // absent, id was just set to R.id.title_text before the break, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore surfaces as a NullPointerException carrying its resource name,
    // never as a null field in a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
