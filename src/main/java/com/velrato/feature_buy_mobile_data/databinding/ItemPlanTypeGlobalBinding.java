/*
 * Gives typed access to the views of the most detailed plan card: title, subtitle, data, validity,
 * amount, icon, badge and footer. inflate builds the card and bind checks eighteen child ids in a
 * fixed order before it builds anything. Only eight of them become fields; the rest, such as the
 * prefix and money symbol texts, guidelines, barriers, the spacer and the two triangle images,
 * must exist but are not kept. The first id that is not found ends the walk and is reported by
 * resource name in a NullPointerException, so the order of checks decides which view the message
 * names.
 */
package com.velrato.feature_buy_mobile_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class ItemPlanTypeGlobalBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Title and badge are typed as AppCompatTextView, so bind fails with ClassCastException if
     * those ids hold plain TextViews.
     */
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dataText;
    @NonNull
    public final TextView validityText;
    @NonNull
    public final TextView amountText;
    /**
     * Typed as PorterShapeImageView; the lookup assignment casts to this class, so a plain
     * ImageView under the icon id makes bind throw.
     */
    @NonNull
    public final PorterShapeImageView iconImage;
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final TextView footerText;

    /**
     * Parameters follow the field order, with the root first, unlike some sibling item bindings.
     */
    public ItemPlanTypeGlobalBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final AppCompatTextView titleText,
        @NonNull final TextView subtitleText,
        @NonNull final TextView dataText,
        @NonNull final TextView validityText,
        @NonNull final TextView amountText,
        @NonNull final PorterShapeImageView iconImage,
        @NonNull final AppCompatTextView badgeText,
        @NonNull final TextView footerText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dataText = dataText;
        this.validityText = validityText;
        this.amountText = amountText;
        this.iconImage = iconImage;
        this.badgeText = badgeText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanTypeGlobalBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanTypeGlobalBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // attachToRoot stays false so the card root, not parent, reaches bind; attaching
        // afterwards needs parent to be non-null.
        final View root = inflater.inflate(2131624176, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanTypeGlobalBinding bind(@NonNull final View rootView) {
        // Updated before each of the eighteen lookups. For example, if both the prefix text and
        // the footer are missing, the walk stops at the prefix check, which runs fourth, so only
        // the prefix id is named.
        int id;
        // Leaving this block reports the id of the first missing view.
        missingId: {
            id = 2131427691;
            // Each assignment from the generic lookup casts to the declared type, so a view of the
            // wrong class under an id throws ClassCastException instead of breaking out.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131427837;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131427838;
            TextView dataText = ViewBindings.findChildViewById(rootView, id);
            if (dataText == null) {
                break missingId;
            }

            id = 2131427886;
            // The prefix text is checked only for presence and is not stored.
            TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvPrefix == null) {
                break missingId;
            }

            id = 2131427887;
            TextView validityText = ViewBindings.findChildViewById(rootView, id);
            if (validityText == null) {
                break missingId;
            }

            id = 2131427973;
            // Like the prefix text, the money symbol must exist but gets no field.
            TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneySymbol == null) {
                break missingId;
            }

            id = 2131427974;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = 2131427997;
            // The guidelines, barriers, info container, spacer and the two triangle images below
            // are all presence checks with no fields; removing one from the layout makes every
            // bind fail.
            Guideline glLeftBorder = ViewBindings.findChildViewById(rootView, id);
            if (glLeftBorder == null) {
                break missingId;
            }

            id = 2131428282;
            PorterShapeImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131428712;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131428720;
            AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = 2131428754;
            // The info container is checked here but not kept, so callers cannot reach it through
            // this binding.
            LinearLayout llInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llInfoContainer == null) {
                break missingId;
            }

            id = 2131428760;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131429003;
            Guideline glRightBorder = ViewBindings.findChildViewById(rootView, id);
            if (glRightBorder == null) {
                break missingId;
            }

            id = 2131429139;
            Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
            if (barrierRight == null) {
                break missingId;
            }

            id = 2131429142;
            Space spaceForSign = ViewBindings.findChildViewById(rootView, id);
            if (spaceForSign == null) {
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

            // Reached only when all eighteen lookups succeeded; the cast needs a ConstraintLayout
            // root.
            return new ItemPlanTypeGlobalBinding((ConstraintLayout) rootView, titleText, subtitleText, dataText, validityText, amountText, iconImage, badgeText, footerText);
        }
        // Only a break reaches this line, so id holds the first missing id in check order.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
