/*
 * Gives typed access to a region plan card with a title, subtitle, price and flag image. inflate
 * builds the card and bind looks up the four children in order. Every checked view is kept, so the
 * binding and the layout match one to one. A missing id stops bind with a NullPointerException
 * naming it. The constructor takes the flag first and the root last, which differs from the field
 * order.
 */
package com.velrato.feature_buy_mobile_data.databinding;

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

public final class ItemPlanTypeRegionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView flagImage;

    /**
     * Parameter order flag, title, subtitle, price, root; the three TextView parameters can be
     * swapped without a compile error, so call sites must keep this order.
     */
    public ItemPlanTypeRegionBinding(
        @NonNull final ImageView flagImage,
        @NonNull final TextView titleText,
        @NonNull final TextView subtitleText,
        @NonNull final TextView priceText,
        @NonNull final ConstraintLayout rootView
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.flagImage = flagImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanTypeRegionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanTypeRegionBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The card root is returned because attachToRoot is false; attachToParent true requires a
        // non-null parent.
        final View root = inflater.inflate(2131624177, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanTypeRegionBinding bind(@NonNull final View rootView) {
        // Set before each lookup so an early break leaves the failing id in place.
        int id;
        // Leaving this block reports the id of the first missing view.
        missingId: {
            id = 2131427690;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131427836;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131428145;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131428282;
            // Typed as plain ImageView here; any ImageView subclass under this id also passes the
            // cast.
            ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the card root is a ConstraintLayout.
            return new ItemPlanTypeRegionBinding(flagImage, titleText, subtitleText, priceText, (ConstraintLayout) rootView);
        }
        // Reached only by a break; the message names the first of the four ids that was not found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
