/*
 * Gives typed access to a plan card with title, subtitle, description, data, price, icon, an info
 * layout and a footer. inflate builds the card and bind checks fifteen child ids in a fixed order,
 * stopping at the first one that is not found and naming it in a NullPointerException. Eight views
 * become fields; the label text, prefix and money symbol texts, barriers and triangle images must
 * exist but are not kept. The info layout is kept as a LinearLayout field, so callers can reach it
 * directly.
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

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class ItemPlanWithInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView dataText;
    @NonNull
    public final TextView priceText;
    /**
     * Typed as PorterShapeImageView, so a plain ImageView under the icon id makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final PorterShapeImageView iconImage;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView footerText;

    /**
     * Parameters follow the field order, root first.
     */
    public ItemPlanWithInfoBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final TextView titleText,
        @NonNull final TextView subtitleText,
        @NonNull final TextView descriptionText,
        @NonNull final TextView dataText,
        @NonNull final TextView priceText,
        @NonNull final PorterShapeImageView iconImage,
        @NonNull final LinearLayout infoLayout,
        @NonNull final TextView footerText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.dataText = dataText;
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanWithInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanWithInfoBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // attachToRoot is false so the card's own root reaches bind; attaching afterwards needs a
        // non-null parent.
        final View root = inflater.inflate(2131624179, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanWithInfoBinding bind(@NonNull final View rootView) {
        // Set before each of the fifteen lookups. For example, if both the money symbol text and
        // the footer are missing, the money symbol check runs seventh and ends the walk, so only
        // its id is reported.
        int id;
        // Leaving this block reports the id of the first missing view.
        missingId: {
            id = 2131427691;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131427837;
            // The label text is checked only for presence; the subtitleText field takes the view
            // found under the next id.
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131427838;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131427858;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = 2131427886;
            // This and the money symbol text below must exist but are not kept.
            TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvPrefix == null) {
                break missingId;
            }

            id = 2131427887;
            TextView dataText = ViewBindings.findChildViewById(rootView, id);
            if (dataText == null) {
                break missingId;
            }

            id = 2131427973;
            TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneySymbol == null) {
                break missingId;
            }

            id = 2131427974;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131428282;
            PorterShapeImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131428712;
            // The barriers and both triangle images below are presence checks only; removing any
            // of them from the layout makes every bind fail.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131428754;
            // Unlike the presence-only checks, this layout is passed on and exposed as infoLayout.
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131428760;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131429139;
            Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
            if (barrierRight == null) {
                break missingId;
            }

            id = 2131429260;
            ImageView traingle = ViewBindings.findChildViewById(rootView, id);
            if (traingle == null) {
                break missingId;
            }

            id = 2131429261;
            ImageView traingleShadow = ViewBindings.findChildViewById(rootView, id);
            if (traingleShadow == null) {
                break missingId;
            }

            // All fifteen lookups succeeded; the cast needs a ConstraintLayout root.
            return new ItemPlanWithInfoBinding((ConstraintLayout) rootView, titleText, subtitleText, descriptionText, dataText, priceText, iconImage, infoLayout, footerText);
        }
        // Only a break leads here, so id is the first missing one in check order.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
