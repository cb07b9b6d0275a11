/*
 * Provides the tooltip_phone_info_layout views: a root ConstraintLayout holding two ImageViews and
 * one TextView. Both inflate overloads inflate the layout and call bind, which looks up the three
 * children by resource ID in order and constructs the holder only when all exist. The first absent
 * child produces a NullPointerException that names its resource.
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

public final class TooltipPhoneInfoLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ImageView trailingIcon;

    /**
     * Stores the views unchecked; bind is the path that guarantees they are non-null children of
     * the root.
     */
    public TooltipPhoneInfoLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView leadingIcon, @NonNull TextView messageText,
            @NonNull ImageView trailingIcon) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.messageText = messageText;
        this.trailingIcon = trailingIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TooltipPhoneInfoLayoutBinding bind(@NonNull View view) {
        int id;
        // A null lookup breaks to the throw with id naming the failed view; for example, a missing
        // message text skips the trailing icon lookup and reports the message text's ID.
        missingId: {
            id = 2131427657;
            ImageView leadingIcon = ViewBindings.findChildViewById(view, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = 2131429161;
            TextView messageText = ViewBindings.findChildViewById(view, id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131429163;
            ImageView trailingIcon = ViewBindings.findChildViewById(view, id);
            if (trailingIcon == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout.
            return new TooltipPhoneInfoLayoutBinding((ConstraintLayout) view, leadingIcon, messageText, trailingIcon);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TooltipPhoneInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TooltipPhoneInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the tooltip's own root; a true attachToParent with a
        // null parent throws in addView.
        View root = inflater.inflate(R.layout.tooltip_phone_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
