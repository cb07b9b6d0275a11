/*
 * Holds typed references into the item_sp_type layout, whose root is a LinearLayout with an
 * ImageView and a TextView. inflate parses the layout and passes the root to bind, which resolves
 * both children and fails with a NullPointerException naming any missing one.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone.R;

public final class ItemSpTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final TextView typeLabel;

    public ItemSpTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView typeIcon,
            @NonNull TextView typeLabel) {
        this.rootView = rootView;
        this.typeIcon = typeIcon;
        this.typeLabel = typeLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpTypeBinding bind(@NonNull View view) {
        int id;
        // If the icon lookup fails, the label lookup never runs and the message names the icon's
        // ID.
        missingId: {
            id = 2131428916;
            ImageView typeIcon = ViewBindings.findChildViewById(view, id);
            if (typeIcon == null) {
                break missingId;
            }

            id = 2131429208;
            TextView typeLabel = ViewBindings.findChildViewById(view, id);
            if (typeLabel == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemSpTypeBinding((LinearLayout) view, typeIcon, typeLabel);
        }
        // Converts id to a resource name so the error says which view is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSpTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating never attaches, so the returned root is the item itself; attaching, when
        // requested, needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sp_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
