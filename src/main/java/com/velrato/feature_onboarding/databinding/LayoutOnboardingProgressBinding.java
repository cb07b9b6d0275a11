/*
 * View binding for a layout whose root is a LinearLayout. Both rootView and onboardingProgress
 * hold that same root object, so the binding needs no child lookups. bind checks only for a null
 * root, and inflate creates the view and passes it to bind.
 */
package com.velrato.feature_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.velrato.feature_onboarding.R;

public final class LayoutOnboardingProgressBinding implements ViewBinding {
    /**
     * Private, but the same object as the public onboardingProgress field.
     */
    private final LinearLayout rootView;

    public final LinearLayout onboardingProgress;

    /**
     * Takes the root twice; bind always passes the same LinearLayout for both parameters.
     */
    public LayoutOnboardingProgressBinding(final LinearLayout rootView,
            final LinearLayout onboardingProgress) {
        this.rootView = rootView;
        this.onboardingProgress = onboardingProgress;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutOnboardingProgressBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutOnboardingProgressBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by addView below.
        final View root = inflater.inflate(R.layout.layout_onboarding_progress, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOnboardingProgressBinding bind(final View rootView) {
        // A null root fails here with a NullPointerException named rootView, instead of later at a
        // field access.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both casts are of the same view, so getRoot() and onboardingProgress always refer to one
        // LinearLayout; a root of any other type fails with a ClassCastException.
        final LinearLayout progressLayout = (LinearLayout) rootView;
        return new LayoutOnboardingProgressBinding((LinearLayout) rootView, progressLayout);
    }
}
