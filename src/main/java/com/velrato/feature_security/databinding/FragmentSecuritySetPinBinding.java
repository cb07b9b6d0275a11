/*
 * Binds the fragment_security_set_pin layout, exposing its icon, PinCodeView, title and divider as
 * final fields on a ConstraintLayout root. inflate builds the view tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind looks up each child in a fixed order. It
 * either constructs the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.velrato.feature_security.databinding;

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

import com.velrato.feature_security.R;
import com.velrato.widget_pin_code.PinCodeView;

public final class FragmentSecuritySetPinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final PinCodeView pinCode;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    public FragmentSecuritySetPinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull PinCodeView pinCode, @NonNull TextView title, @NonNull View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.pinCode = pinCode;
        this.title = title;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecuritySetPinBinding bind(@NonNull View rootView) {
        int resourceId;
        // resourceId is set before each lookup so that, when the chain of null checks falls
        // through, it still holds the id that failed. For example, if icon and pinCode are found
        // but title is missing, it is left at R.id.title.
        resourceId = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon != null) {
            resourceId = R.id.pinCode;
            PinCodeView pinCode = (PinCodeView) ViewBindings.findChildViewById(rootView, R.id.pinCode);
            if (pinCode != null) {
                resourceId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                if (title != null) {
                    resourceId = R.id.v_divider;
                    // The divider field is filled from the v_divider id, so the name to change in
                    // the layout differs from the field name.
                    View divider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
                    if (divider != null) {
                        // The cast to ConstraintLayout happens only after all four lookups
                        // succeed, so a root of another type fails here with ClassCastException
                        // instead of the missing-view message.
                        return new FragmentSecuritySetPinBinding((ConstraintLayout) rootView, icon, pinCode, title, divider);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentSecuritySetPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecuritySetPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is this layout's root rather than
        // the parent. The parent is only added to by hand when attachToParent is true, and it must
        // then be non-null.
        View root = inflater.inflate(R.layout.fragment_security_set_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
