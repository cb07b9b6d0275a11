/*
 * Gives typed access to the views of one screen layout. The two-argument inflate builds the view
 * tree from the layout resource, and bind then walks that tree once: it checks each required child
 * id in a fixed order and passes four of the found views, with the root, to the constructor. The
 * constructor only stores references, so callers read titleText, subtitleText, priceText and
 * planPager directly and use getRoot to show the tree. If any checked id is absent, including ones
 * no field keeps, the whole bind fails with a NullPointerException that names the first missing
 * id.
 */
package com.velrato.feature_buy_mobile_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentPlanTypeSelectBinding implements ViewBinding {

    /**
     * Root of the inflated tree, reachable only through getRoot; bind casts the layout root to
     * ConstraintLayout before storing it here.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ViewPager2 planPager;

    public FragmentPlanTypeSelectBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final TextView titleText,
        @NonNull final TextView subtitleText,
        @NonNull final TextView priceText,
        @NonNull final ViewPager2 planPager
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.planPager = planPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanTypeSelectBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, and attaching is
        // impossible.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanTypeSelectBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Passing false to the inflater returns the layout's own root rather than parent, which is
        // the view bind must receive; parent still supplies layout params. When attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        final View root = inflater.inflate(2131624080, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanTypeSelectBinding bind(@NonNull final View rootView) {
        // Reassigned before each lookup, so after an early break it still holds the id whose
        // lookup failed.
        int id;
        // Leaving this block reports the id of the first missing view.
        missingId: {
            id = 2131428242;
            // The action bar container, back image and bottom layout must exist for bind to
            // succeed, but no field keeps them.
            FragmentContainerView flActionBar = ViewBindings.findChildViewById(rootView, id);
            if (flActionBar == null) {
                break missingId;
            }

            id = 2131428846;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = 2131429075;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = 2131429077;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131429080;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131429087;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131429269;
            ViewPager2 planPager = ViewBindings.findChildViewById(rootView, id);
            if (planPager == null) {
                break missingId;
            }

            // All lookups succeeded; the cast throws ClassCastException if the layout root is not
            // a ConstraintLayout.
            return new FragmentPlanTypeSelectBinding((ConstraintLayout) rootView, titleText, subtitleText, priceText, planPager);
        }
        // Reached only by a break; getResourceName turns the failing numeric id into its resource
        // name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
