/*
 * Gives typed access to a title row whose whole layout is a single TextView. inflate builds the
 * row and bind wraps its root directly, with no child lookups, so no id check can fail.
 */
package com.velrato.feature_buy_mobile_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemPlanTypeTitleBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public ItemPlanTypeTitleBinding(@NonNull final TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanTypeTitleBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanTypeTitleBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Because attachToRoot is false, the TextView root itself is returned and passed to bind.
        final View root = inflater.inflate(2131624178, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanTypeTitleBinding bind(@NonNull final View rootView) {
        // The only check bind makes: a null root throws a NullPointerException with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView throws ClassCastException here.
        return new ItemPlanTypeTitleBinding((TextView) rootView);
    }
}
