/*
 * View binding for one onboarding page item: a ConstraintLayout root holding a description, an
 * image and a title. bind finds each child by ID in that order and throws a NullPointerException
 * naming the first one absent. inflate inflates the layout, optionally adds it to a parent, then
 * binds it.
 */
package com.velrato.feature_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_onboarding.R;

public final class ItemOboardingScreenBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot; it is the cast root passed to bind.
     */
    public final ConstraintLayout rootView;

    public final TextView description;

    public final ImageView image;

    public final TextView title;

    /**
     * Arguments come in the order image, description, title, root, which is not the order of the
     * fields.
     */
    public ItemOboardingScreenBinding(final ImageView image, final TextView description, final TextView title,
            final ConstraintLayout rootView) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Calls the three-argument form with a null parent and no attaching.
     */
    public static ItemOboardingScreenBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOboardingScreenBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // The parent only provides layout params here; attaching is done separately by addView.
        final View root = inflater.inflate(R.layout.item_oboarding_screen, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOboardingScreenBinding bind(final View rootView) {
        // Each lookup stores its ID first. If description and image exist but title does not, id
        // is 2131429138 when the break is taken.
        int id;
        missingId: {
            id = 2131427910;
            final TextView description = ViewBindings.findChildViewById(rootView, 2131427910);
            if (description != null) {
                id = 2131428285;
                final ImageView image = ViewBindings.findChildViewById(rootView, 2131428285);
                if (image != null) {
                    id = 2131429138;
                    final TextView title = ViewBindings.findChildViewById(rootView, 2131429138);
                    if (title != null) {
                        return new ItemOboardingScreenBinding(image, description, title, (ConstraintLayout) rootView);
                    }
                }
            }
            // Only a missing child leads here.
            break missingId;
        }
        // The exception message carries the failing ID's resource name, so bind never returns a
        // partial binding.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
