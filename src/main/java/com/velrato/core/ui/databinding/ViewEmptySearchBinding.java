package com.velrato.core.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrato.core.ui.R;

/**
 * Keeps only the root view. Binding checks that empty_msg, btn_imageclick_background and tv_title exist
 * under a LinearLayout root.
 */
public final class ViewEmptySearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    private ViewEmptySearchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewEmptySearchBinding bind(@NonNull View view) {
        // id follows the lookup order, so the exception names the first missing child. The root
        // cast runs last.
        int id = R.id.empty_msg;
        TextView emptyMsg = ViewBindings.findChildViewById(view, R.id.empty_msg);
        if (emptyMsg != null) {
            id = R.id.btn_imageclick_background;
            ImageView btnImageclickBackground = ViewBindings.findChildViewById(view, R.id.btn_imageclick_background);
            if (btnImageclickBackground != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                if (tvTitle != null) {
                    // The root of this layout must be a LinearLayout
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new ViewEmptySearchBinding(linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewEmptySearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewEmptySearchBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated without attaching, so parent layout params apply. It is added to
        // viewGroup only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.view_empty_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
