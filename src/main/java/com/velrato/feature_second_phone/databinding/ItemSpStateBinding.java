/*
 * Binds the item_sp_state layout, a ConstraintLayout with two TextViews. bind finds both children
 * by resource ID in order and throws a NullPointerException naming the first absent one; inflate
 * creates the tree and then binds it.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone.R;

public final class ItemSpStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView stateTitle;

    @NonNull
    public final TextView stateValue;

    public ItemSpStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView stateTitle,
            @NonNull TextView stateValue) {
        this.rootView = rootView;
        this.stateTitle = stateTitle;
        this.stateValue = stateValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpStateBinding bind(@NonNull View view) {
        int id;
        // Leaving the block by break always means a lookup failed, and id then names the missing
        // child.
        missingId: {
            id = 2131428677;
            TextView stateTitle = ViewBindings.findChildViewById(view, id);
            if (stateTitle == null) {
                break missingId;
            }

            id = 2131429010;
            TextView stateValue = ViewBindings.findChildViewById(view, id);
            if (stateValue == null) {
                break missingId;
            }

            // The view itself becomes the root and must be a ConstraintLayout for the cast to
            // succeed.
            return new ItemSpStateBinding((ConstraintLayout) view, stateTitle, stateValue);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSpStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the item root; the later addView, done only
        // when asked, needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sp_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
