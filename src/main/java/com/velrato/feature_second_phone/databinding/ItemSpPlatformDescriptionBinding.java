/*
 * Binds the item_sp_platform_description layout, whose root is itself a single TextView, so there
 * are no children to look up; inflate builds the view and bind wraps it.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velrato.feature_second_phone.R;

public final class ItemSpPlatformDescriptionBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemSpPlatformDescriptionBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpPlatformDescriptionBinding bind(@NonNull View view) {
        // Runtime guard for callers that ignore the annotation: a null view fails here with the
        // message rootView instead of later.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a TextView.
        return new ItemSpPlatformDescriptionBinding((TextView) view);
    }

    @NonNull
    public static ItemSpPlatformDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpPlatformDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sp_platform_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
