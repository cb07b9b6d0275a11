/*
 * Resolves a ConstraintLayout-rooted view tree into four kept child references: two ImageViews, a
 * TextView and a plain View. bind checks sixteen ids in a fixed nested order and keeps only four
 * of the results; the other twelve views must exist but are not stored. The first missing id is
 * named in a NullPointerException. The inflate overloads build the tree from a layout resource and
 * always finish through bind, so both entry points apply the same checks.
 */
package com.velrato.feature_esim_setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
    @NonNull
    public final TextView captionText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView qrCodeImage;

    /**
     * bind passes the ImageView found under its first id as qrCodeImage and the one found under
     * its fifth id as logoImage. Both are ImageView, so swapping the arguments still compiles but
     * exchanges the two images.
     */
    public FragmentQrCodeBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView qrCodeImage, @NonNull final ImageView logoImage, @NonNull final TextView captionText, @NonNull final View dividerView) {
        super();
        this.rootView = rootView;
        this.qrCodeImage = qrCodeImage;
        this.logoImage = logoImage;
        this.captionText = captionText;
        this.dividerView = dividerView;
    }

    /**
     * Twelve of the sixteen lookups only test for presence; the rest are cast on assignment, so a
     * view of the wrong class there raises ClassCastException instead of the missing-view message.
     */
    @NonNull
    public static FragmentQrCodeBinding bind(@NonNull final View view) {
        // n2 keeps the id being looked up so a missing view can be named in the exception
        int n;
        int n2;
        n2 = (n = 2131427774);
        // The view found under the first id is the one that becomes qrCodeImage.
        final ImageView imageView = ViewBindings.findChildViewById(view, n);
        if (imageView != null) {
            n2 = 2131427885;
            n = n2;
            if (ViewBindings.findChildViewById(view, n) != null) {
                n2 = 2131428349;
                n = n2;
                if (ViewBindings.findChildViewById(view, n) != null) {
                    n2 = 2131428783;
                    n = n2;
                    if (ViewBindings.findChildViewById(view, n) != null) {
                        n2 = 2131428784;
                        n = n2;
                        // This view becomes logoImage. The lookups on both sides of it are
                        // presence-only.
                        final ImageView imageView2 = ViewBindings.findChildViewById(view, n);
                        if (imageView2 != null) {
                            n2 = 2131428785;
                            n = n2;
                            if (ViewBindings.findChildViewById(view, n) != null) {
                                n2 = 2131428831;
                                n = n2;
                                if (ViewBindings.findChildViewById(view, n) != null) {
                                    n2 = 2131428837;
                                    n = n2;
                                    if (ViewBindings.findChildViewById(view, n) != null) {
                                        n2 = 2131428838;
                                        n = n2;
                                        if (ViewBindings.findChildViewById(view, n) != null) {
                                            n2 = 2131428839;
                                            n = n2;
                                            if (ViewBindings.findChildViewById(view, n) != null) {
                                                n2 = 2131428840;
                                                n = n2;
                                                if (ViewBindings.findChildViewById(view, n) != null) {
                                                    n2 = 2131428846;
                                                    n = n2;
                                                    if (ViewBindings.findChildViewById(view, n) != null) {
                                                        n2 = 2131428928;
                                                        n = n2;
                                                        final TextView textView = ViewBindings.findChildViewById(view, n);
                                                        if (textView != null) {
                                                            n2 = 2131429017;
                                                            n = n2;
                                                            // Kept as a plain View, so any class of view is
                                                            // accepted under this id; the captionText lookup
                                                            // just above needs a TextView.
                                                            final View divider = ViewBindings.findChildViewById(view, n);
                                                            if (divider != null) {
                                                                n2 = 2131429138;
                                                                n = n2;
                                                                if (ViewBindings.findChildViewById(view, n) != null) {
                                                                    n2 = 2131429259;
                                                                    n = n2;
                                                                    if (ViewBindings.findChildViewById(view, n) != null) {
                                                                        // The root is cast to ConstraintLayout only after
                                                                        // all sixteen checks pass; a root of another type
                                                                        // fails here with ClassCastException.
                                                                        return new FragmentQrCodeBinding((ConstraintLayout)view, imageView, imageView2, textView, divider);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // n2 holds the id whose lookup returned null. For example, if everything up to 2131428928
        // is found but that lookup is null, the message names 2131428928's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n2)));
    }

    @NonNull
    public static FragmentQrCodeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentQrCodeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params, because inflation never
        // attaches here. Attaching happens in the next step and needs a non-null parent when
        // attachToParent is true.
        final View inflate = layoutInflater.inflate(2131624082, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
