/*
 * Binds the auth_pin_item_layout layout to its FrameLayout root. It first checks that the itemIcon
 * image and the text label exist, then hands back the root. inflate builds the view tree and
 * passes it to bind, which checks the two children in that order and throws, naming the first id
 * it could not find. Neither child is kept as a field, so callers reach them only through getRoot.
 */
package com.velrato.feature_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_security.R;

public final class AuthPinItemLayoutBinding implements ViewBinding {
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuthPinItemLayoutBinding bind(@NonNull View rootView) {
        int resourceId;
        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.itemIcon)) != null) {
            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.text)) != null) {
                // The root is cast only after both children are found. A root that is not a
                // FrameLayout therefore passes the checks and then fails with ClassCastException.
                FrameLayout layout = (FrameLayout) rootView;
                AuthPinItemLayoutBinding binding = new AuthPinItemLayoutBinding();
                binding.rootView = layout;
                return binding;
            }
            resourceId = R.id.text;
        } else {
            resourceId = R.id.itemIcon;
        }
        // resourceId holds the id whose lookup failed: with the icon present but the label absent
        // it is R.id.text.
        String resourceName = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AuthPinItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthPinItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs.
        // Attaching is done by hand afterwards, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.auth_pin_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
