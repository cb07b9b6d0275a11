package com.velrato.core.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrato.core.ui.R;

/**
 * Keeps only the root view. bind only fails fast when the layout does not match.
 */
public final class ViewBottomBarItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    private ViewBottomBarItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewBottomBarItemBinding bind(@NonNull View view) {
        // All three children must exist before the root type is checked. id names the first missing
        // ID in the exception.
        int id = R.id.btn_imageclick_background;
        ImageView btnImageclickBackground = ViewBindings.findChildViewById(view, R.id.btn_imageclick_background);
        if (btnImageclickBackground != null) {
            id = R.id.middle_text;
            TextView middleText = ViewBindings.findChildViewById(view, R.id.middle_text);
            if (middleText != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                    // The root of this layout must be a ConstraintLayout
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new ViewBottomBarItemBinding(constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewBottomBarItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewBottomBarItemBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with the parent for layout params but not attached. It is added to
        // viewGroup only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.view_bottom_bar_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
