/*
 * Gives typed access to the views of a small plan list item: name, price, data text, icon and a
 * divider. inflate creates the item tree and bind checks seven child ids in a fixed order,
 * returning a binding only when all are found. The text layout and the barrier are checked but not
 * kept. Unlike the screen bindings, rootView is a public field here. The constructor takes its
 * arguments in a different order from the field declarations, so call sites must follow the
 * parameter list.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAvailablePlanSmallBinding implements ViewBinding {

    /**
     * Public, so it can be read either directly or through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView dataText;

    /**
     * Parameter order is divider, icon, name, price, data, root, which is not the field order;
     * swapping two TextView arguments would still compile but would bind the wrong views.
     */
    public ItemAvailablePlanSmallBinding(
        @NonNull final View dividerView,
        @NonNull final ImageView iconImage,
        @NonNull final TextView nameText,
        @NonNull final TextView priceText,
        @NonNull final TextView dataText,
        @NonNull final ConstraintLayout rootView
    ) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.dividerView = dividerView;
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.dataText = dataText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvailablePlanSmallBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvailablePlanSmallBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The inflater returns the item root because attachToRoot is false; when attachToParent is
        // true, parent must not be null.
        final View root = inflater.inflate(2131624124, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAvailablePlanSmallBinding bind(@NonNull final View rootView) {
        // Set before every lookup so the failure path reports the id that was missing.
        int id;
        // Leaving this block reports the id of the first missing view.
        missingId: {
            id = 2131427882;
            // Checked only for presence; like barrierFirst below, it is not stored.
            LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
            if (llText == null) {
                break missingId;
            }

            id = 2131427887;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131427952;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131427974;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131428122;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131428270;
            Barrier barrierFirst = ViewBindings.findChildViewById(rootView, id);
            if (barrierFirst == null) {
                break missingId;
            }

            id = 2131428807;
            TextView dataText = ViewBindings.findChildViewById(rootView, id);
            if (dataText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemAvailablePlanSmallBinding(dividerView, iconImage, nameText, priceText, dataText, (ConstraintLayout) rootView);
        }
        // Reached only through a break, with id still holding the first missing view's id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
