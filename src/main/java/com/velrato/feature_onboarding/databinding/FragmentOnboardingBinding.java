/*
 * View binding for the onboarding layout. bind requires seven children and keeps five of them:
 * dots, image, paragraph, title and viewPager, plus the ConstraintLayout root. The first child not
 * found stops the lookup and produces a NullPointerException naming its resource. inflate builds
 * the view tree and always finishes through bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.velrato.feature_onboarding.R;
import com.velrato.feature_onboarding.onboarding.IndicatorView;

public final class FragmentOnboardingBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the same view that bind was given, after a
     * cast.
     */
    private final ConstraintLayout rootView;

    public final IndicatorView dots;

    public final ImageView image;

    public final TextView paragraph;

    public final TextView title;

    public final ViewPager2 viewPager;

    public FragmentOnboardingBinding(final ConstraintLayout rootView,
            final IndicatorView dots, final ImageView image, final TextView paragraph,
            final TextView title, final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dots = dots;
        this.image = image;
        this.paragraph = paragraph;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no parent layout params.
     */
    public static FragmentOnboardingBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOnboardingBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the parent still supplies layout
        // params, and attaching is left to addView below.
        final View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingBinding bind(final View rootView) {
        // Each lookup first writes its ID here. If, for example, bottomPartButton and imageView
        // exist but dots does not, id holds 2131427953 when the break runs.
        int id;
        missingId: {
            id = 2131427552;
            // bottomPartButton and imageView must be present but are not passed to the
            // constructor.
            final TextView bottomPartButton = ViewBindings.findChildViewById(rootView, 2131427552);
            if (bottomPartButton != null) {
                id = 2131427941;
                final ImageView imageView = ViewBindings.findChildViewById(rootView, 2131427941);
                if (imageView != null) {
                    id = 2131427953;
                    final IndicatorView dots = ViewBindings.findChildViewById(rootView, 2131427953);
                    if (dots != null) {
                        id = 2131428545;
                        final ImageView image = ViewBindings.findChildViewById(rootView, 2131428545);
                        if (image != null) {
                            id = 2131428942;
                            final TextView paragraph = ViewBindings.findChildViewById(rootView, 2131428942);
                            if (paragraph != null) {
                                id = 2131428950;
                                final TextView title = ViewBindings.findChildViewById(rootView, 2131428950);
                                if (title != null) {
                                    id = 2131429269;
                                    final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, 2131429269);
                                    if (viewPager != null) {
                                        return new FragmentOnboardingBinding((ConstraintLayout) rootView, dots, image, paragraph, title, viewPager);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only a failed lookup gets here; success returns from the innermost check.
            break missingId;
        }
        // The message uses the resource name of the missing ID; bind never returns null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
