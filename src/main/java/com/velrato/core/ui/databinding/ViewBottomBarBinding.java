/*
 * Binds the bottom-bar layout by verifying five children under a ConstraintLayout root, then keeps
 * the root plus one background view. bind checks the children in a fixed order and reports the
 * first missing ID. inflate creates the layout and routes its root through bind.
 */
package com.velrato.core.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velrato.core.ui.R;

public final class ViewBottomBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind sets this to the view found under btn_image_background_sel. The ImageView under
     * btn_image_background is only checked for presence.
     */
    @NonNull
    public final View btnImageBackground;

    public ViewBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull View btnImageBackground) {
        this.rootView = rootView;
        this.btnImageBackground = btnImageBackground;
    }

    @NonNull
    public static ViewBottomBarBinding bind(@NonNull View view) {
        // id tracks the child being looked up, so the exception at the end names the first missing
        // one. btn_image is checked first and mwTools last.
        int id = R.id.btn_image;
        FrameLayout btnImage = ViewBindings.findChildViewById(view, R.id.btn_image);
        if (btnImage != null) {
            id = R.id.btn_image_background;
            ImageView btnImageBackground = ViewBindings.findChildViewById(view, R.id.btn_image_background);
            if (btnImageBackground != null) {
                id = R.id.btn_image_background_sel;
                View backgroundSel = ViewBindings.findChildViewById(view, R.id.btn_image_background_sel);
                if (backgroundSel != null) {
                    id = R.id.middle_container;
                    LinearLayout middleContainer = ViewBindings.findChildViewById(view, R.id.middle_container);
                    if (middleContainer != null) {
                        id = R.id.mwTools;
                        FrameLayout mwTools = ViewBindings.findChildViewById(view, R.id.mwTools);
                        if (mwTools != null) {
                            // The root is cast only after all five children are found, so a wrong
                            // root type surfaces as ClassCastException rather than the
                            // missing-view exception.
                            return new ViewBottomBarBinding((ConstraintLayout) view, backgroundSel);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewBottomBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching, so the returned root has no parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewBottomBarBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated without attaching, so parent layout params apply. It is added to
        // viewGroup only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.view_bottom_bar, viewGroup, false);
        // addView happens only here, after inflating without attaching. A null viewGroup with
        // attachToParent true fails in addView.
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
