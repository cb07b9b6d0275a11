/*
 * View binding for the welcome layout. bind checks seven children, including a RiveAnimationView
 * and a Guideline, but the binding keeps only bottomPartButton, text and title besides the root.
 * Any missing child ends the lookup with a NullPointerException that names it. inflate creates the
 * tree and delegates to bind.
 */
package com.velrato.feature_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_onboarding.R;

import app.rive.runtime.kotlin.RiveAnimationView;

public final class FragmentWelcomeBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot.
     */
    private final ConstraintLayout rootView;

    public final TextView bottomPartButton;

    public final TextView text;

    public final TextView title;

    public FragmentWelcomeBinding(final ConstraintLayout rootView, final TextView bottomPartButton,
            final TextView text, final TextView title) {
        this.rootView = rootView;
        this.bottomPartButton = bottomPartButton;
        this.text = text;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and no attaching.
     */
    public static FragmentWelcomeBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentWelcomeBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The parent is used for layout params only; attaching, if asked for, happens through
        // addView below.
        final View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWelcomeBinding bind(final View rootView) {
        // id tracks the current lookup. If lottie is absent after bottomPartButton was found, id
        // is 2131428371 when the break is taken.
        int id;
        missingId: {
            id = 2131428151;
            final TextView bottomPartButton = ViewBindings.findChildViewById(rootView, 2131428151);
            if (bottomPartButton != null) {
                id = 2131428371;
                // lottie, topGuideline, wink and winkText only have to exist and are not kept in
                // the binding.
                final RiveAnimationView lottie = ViewBindings.findChildViewById(rootView, 2131428371);
                if (lottie != null) {
                    id = 2131428938;
                    final TextView text = ViewBindings.findChildViewById(rootView, 2131428938);
                    if (text != null) {
                        id = 2131429111;
                        final TextView title = ViewBindings.findChildViewById(rootView, 2131429111);
                        if (title != null) {
                            id = 2131429259;
                            final Guideline topGuideline = ViewBindings.findChildViewById(rootView, 2131429259);
                            if (topGuideline != null) {
                                id = 2131429300;
                                final TextView wink = ViewBindings.findChildViewById(rootView, 2131429300);
                                if (wink != null) {
                                    id = 2131429302;
                                    final TextView winkText = ViewBindings.findChildViewById(rootView, 2131429302);
                                    if (winkText != null) {
                                        return new FragmentWelcomeBinding((ConstraintLayout) rootView, bottomPartButton, text, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup.
            break missingId;
        }
        // The failing ID's resource name goes into the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
