/*
 * Wraps the item_social_platform layout: its root ConstraintLayout, one ImageView and one
 * TextView. bind resolves both children by resource ID and fails with a NullPointerException
 * naming the first one it cannot find; the inflate overloads inflate the layout and delegate to
 * bind.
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

public final class ItemSocialPlatformBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView platformIcon;

    @NonNull
    public final TextView platformName;

    /**
     * Takes the root last, unlike the field order; the values are stored unchecked.
     */
    public ItemSocialPlatformBinding(@NonNull ImageView platformIcon, @NonNull TextView platformName,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.platformIcon = platformIcon;
        this.platformName = platformName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSocialPlatformBinding bind(@NonNull View view) {
        int id;
        // Two lookups run in order, and a null from either breaks to the throw with id still set
        // to the one that failed.
        missingId: {
            id = 2131428269;
            ImageView platformIcon = ViewBindings.findChildViewById(view, id);
            if (platformIcon == null) {
                break missingId;
            }

            id = 2131428495;
            TextView platformName = ViewBindings.findChildViewById(view, id);
            if (platformName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ItemSocialPlatformBinding(platformIcon, platformName, (ConstraintLayout) view);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSocialPlatformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSocialPlatformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the explicit addView below does it
        // instead, only when asked and only with a non-null parent.
        View root = inflater.inflate(R.layout.item_social_platform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
