/*
 * View binding for the special-offer item. bind checks that eight children exist under the
 * FrameLayout root before wrapping it: a Guideline, four TextViews, a PorterShapeImageView, an
 * ImageView and a TimerView. None of them is stored. inflate builds the layout and passes its root
 * through the same chain of checks.
 */
package com.velrato.feature_esim_setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.velrato.feature_esim_setup.TimerView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSpecialOfferBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
    @NonNull
    public static ItemSpecialOfferBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so at the throw it holds the ID that failed. For
        // example, if the Guideline and the first TextView are found but 2131362009 is not, i is
        // 2131362009 and that resource name appears in the exception.
        int i = 2131361943;
        if (((Guideline) ViewBindings.findChildViewById(rootView, 2131361943)) != null) {
            i = 2131361994;
            if (((TextView) ViewBindings.findChildViewById(rootView, 2131361994)) != null) {
                i = 2131362009;
                if (((TextView) ViewBindings.findChildViewById(rootView, 2131362009)) != null) {
                    i = 2131362174;
                    // Each typed cast means a child of the wrong class throws ClassCastException
                    // instead of the missing-view exception.
                    if (((PorterShapeImageView) ViewBindings.findChildViewById(rootView, 2131362174)) != null) {
                        i = 2131362417;
                        if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362417)) != null) {
                            i = 2131362508;
                            if (((TextView) ViewBindings.findChildViewById(rootView, 2131362508)) != null) {
                                i = 2131362509;
                                if (((TimerView) ViewBindings.findChildViewById(rootView, 2131362509)) != null) {
                                    i = 2131362510;
                                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131362510)) != null) {
                                        FrameLayout frameLayout = (FrameLayout) rootView;
                                        // Only the root is kept, so these lookups serve to fail
                                        // early when the layout lacks an expected child.
                                        return new ItemSpecialOfferBinding((FrameLayout) rootView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check failed first; the later IDs are not examined.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialOfferBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that bind receives the item itself. An
        // explicit attach then needs a non-null parent.
        View root = inflater.inflate(2131558475, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
