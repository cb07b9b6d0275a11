/*
 * Binds the middle bottom-bar item layout, which must hold btn_imageclick_background and tv_title
 * under a FrameLayout root. bind checks those two children and only then casts the root. Both
 * inflate overloads end in bind, so a layout that does not match fails at creation.
 */
package com.velrato.core.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrato.core.ui.R;

/**
 * Keeps only the root view. bind only confirms the layout's shape and throws on a mismatch.
 */
public final class ViewBottomBarItemMiddleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    private ViewBottomBarItemMiddleBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewBottomBarItemMiddleBinding bind(@NonNull View view) {
        // id is set before each lookup. A missing btn_imageclick_background is reported even if
        // tv_title is also missing, and tv_title is reported only when the first check passed.
        int id = R.id.btn_imageclick_background;
        ImageView btnImageclickBackground = ViewBindings.findChildViewById(view, R.id.btn_imageclick_background);
        if (btnImageclickBackground != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
            if (tvTitle != null) {
                // The root of this layout must be a FrameLayout
                FrameLayout frameLayout = (FrameLayout) view;
                // A root that is not a FrameLayout throws ClassCastException from the cast above
                // instead of the missing-view exception.
                return new ViewBottomBarItemMiddleBinding(frameLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewBottomBarItemMiddleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching, so the view is created without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewBottomBarItemMiddleBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated without attaching. It is added to viewGroup only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.view_bottom_bar_item_middle, viewGroup, false);
        // With a null viewGroup and attachToParent true, addView is called on null and throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
