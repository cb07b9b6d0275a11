/*
 * Binds the item_second_phone_with_price layout to a holder with its root ConstraintLayout, an
 * ImageView and three TextViews. inflate always creates the tree first and then calls bind, which
 * checks that each required child exists before constructing the holder. The first absent ID
 * aborts with a NullPointerException carrying that ID's resource name.
 */
package com.velrato.feature_second_phone.databinding;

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

import com.velrato.feature_second_phone.R;

public final class ItemSecondPhoneWithPriceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in a different order from the fields, with the icon first and the root last;
     * direct callers must follow this signature.
     */
    public ItemSecondPhoneWithPriceBinding(@NonNull ImageView iconImage, @NonNull TextView detailText,
            @NonNull TextView priceText, @NonNull TextView titleText, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSecondPhoneWithPriceBinding bind(@NonNull View view) {
        int id;
        // Any lookup that returns null breaks out of this block to the throw, so a successful run
        // returns from inside it and never reaches the error path.
        missingId: {
            id = 2131427844;
            TextView detailText = ViewBindings.findChildViewById(view, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131428119;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131428677;
            TextView priceText = ViewBindings.findChildViewById(view, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131428757;
            TextView captionText = ViewBindings.findChildViewById(view, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131428761;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ConstraintLayout.
            return new ItemSecondPhoneWithPriceBinding(iconImage, detailText, priceText, titleText, (ConstraintLayout) view);
        }
        // Uses id as left by the failed step, so the message names the first missing view in
        // lookup order.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSecondPhoneWithPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSecondPhoneWithPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this item's own root; when attachToParent is
        // true the parent must be non-null, since it is then passed to addView.
        View root = inflater.inflate(R.layout.item_second_phone_with_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
