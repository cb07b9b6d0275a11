/*
 * Gives typed access to a list row that shows a name and a flag image. inflate builds the row and
 * bind looks up the two children in order, throwing a NullPointerException that names the first
 * absent id. The constructor takes the flag first and the root last.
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

public final class ItemCountryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView flagImage;

    /**
     * The order flag, name, root differs from the field order; bind calls it in this order.
     */
    public ItemCountryBinding(
        @NonNull final ImageView flagImage,
        @NonNull final TextView nameText,
        @NonNull final ConstraintLayout rootView
    ) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.flagImage = flagImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // The inflater returns the row's own root because attachToRoot is false; attachToParent
        // true needs a non-null parent.
        final View root = inflater.inflate(2131624137, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryBinding bind(@NonNull final View rootView) {
        int id;
        // Leaving this block reports the id of the first missing view.
        missingId: {
            id = 2131427844;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = 2131428119;
            ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            // The cast requires the row root to be a ConstraintLayout.
            return new ItemCountryBinding(flagImage, nameText, (ConstraintLayout) rootView);
        }
        // id still holds the id that was not found, because each lookup sets it first.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
