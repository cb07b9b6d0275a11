/*
 * View binding for a layout whose root is a single ImageView with no children to look up. bind
 * only checks the root for null and casts it, so inflate plus bind cannot fail on a missing child.
 */
package com.velrato.feature_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.velrato.feature_onboarding.R;

public final class ItemOnboardingDotBinding implements ViewBinding {
    /**
     * The whole binding; getRoot returns this same ImageView.
     */
    public final ImageView rootView;

    public ItemOnboardingDotBinding(final ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return this.rootView;
    }

    public static ItemOnboardingDotBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOnboardingDotBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching; a true attachToParent with a null parent makes addView
        // throw.
        final View root = inflater.inflate(R.layout.item_onboarding_dot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOnboardingDotBinding bind(final View rootView) {
        // An explicit null check, since there are no child lookups to catch a null root; a
        // non-ImageView root would instead fail the cast with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemOnboardingDotBinding((ImageView) rootView);
    }
}
