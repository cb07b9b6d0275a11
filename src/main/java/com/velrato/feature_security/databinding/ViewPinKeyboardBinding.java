/*
 * Binds the view_pin_keyboard layout: a numeric pad of ten digit TextViews and a delete ImageView
 * on a ConstraintLayout root. bind looks up the delete key, then digits 1 through 9, then 0, then
 * a placeholder Space. It builds the binding only if all of them are present; otherwise it throws
 * a NullPointerException naming the first missing id. inflate creates the tree detached,
 * optionally attaches it, and always finishes in bind. Here rootView is public as well as returned
 * by getRoot, so both give the same ConstraintLayout.
 */
package com.velrato.feature_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_security.R;

public final class ViewPinKeyboardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The delete key is an ImageView, unlike the digit keys, so it carries no text for callers to
     * read.
     */
    @NonNull
    public final ImageView deleteKey;

    /**
     * Each digit field holds one key and is named by its value, so digit0 is the zero key even
     * though it is declared last.
     */
    @NonNull
    public final TextView digit1;

    @NonNull
    public final TextView digit2;

    @NonNull
    public final TextView digit3;

    @NonNull
    public final TextView digit4;

    @NonNull
    public final TextView digit5;

    @NonNull
    public final TextView digit6;

    @NonNull
    public final TextView digit7;

    @NonNull
    public final TextView digit8;

    @NonNull
    public final TextView digit9;

    @NonNull
    public final TextView digit0;

    /**
     * Parameter order mirrors the field order, with digit0 last. Since all ten digits are
     * TextViews, a swap would compile and wire the wrong keys.
     */
    public ViewPinKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteKey, @NonNull TextView digit1, @NonNull TextView digit2, @NonNull TextView digit3, @NonNull TextView digit4, @NonNull TextView digit5, @NonNull TextView digit6, @NonNull TextView digit7, @NonNull TextView digit8, @NonNull TextView digit9, @NonNull TextView digit0) {
        this.rootView = rootView;
        this.deleteKey = deleteKey;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
        this.digit7 = digit7;
        this.digit8 = digit8;
        this.digit9 = digit9;
        this.digit0 = digit0;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPinKeyboardBinding bind(@NonNull View rootView) {
        int resourceId;
        // resourceId tracks the id about to be looked up. If digit5 is missing, the chain stops
        // with resourceId equal to R.id.digit5 and the exception names it.
        resourceId = R.id.deleteKey;
        ImageView deleteKey = (ImageView) ViewBindings.findChildViewById(rootView, R.id.deleteKey);
        if (deleteKey != null) {
            resourceId = R.id.digit1;
            TextView digit1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.digit1);
            if (digit1 != null) {
                resourceId = R.id.digit2;
                TextView digit2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.digit2);
                if (digit2 != null) {
                    resourceId = R.id.digit3;
                    TextView digit3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.digit3);
                    if (digit3 != null) {
                        resourceId = R.id.digit4;
                        TextView digit4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.digit4);
                        if (digit4 != null) {
                            resourceId = R.id.digit5;
                            TextView digit5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.digit5);
                            if (digit5 != null) {
                                resourceId = R.id.digit6;
                                TextView digit6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.digit6);
                                if (digit6 != null) {
                                    resourceId = R.id.digit7;
                                    TextView digit7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.digit7);
                                    if (digit7 != null) {
                                        resourceId = R.id.digit8;
                                        TextView digit8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.digit8);
                                        if (digit8 != null) {
                                            resourceId = R.id.digit9;
                                            TextView digit9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.digit9);
                                            if (digit9 != null) {
                                                resourceId = R.id.digit0;
                                                // Zero is looked up after nine, matching the field
                                                // order rather than numeric order, so a layout
                                                // missing both reports digit9 first.
                                                TextView digit0 = (TextView) ViewBindings.findChildViewById(rootView, R.id.digit0);
                                                if (digit0 != null) {
                                                    resourceId = R.id.placeholder;
                                                    // The placeholder Space must exist for binding to
                                                    // succeed, but no field keeps it.
                                                    if (((Space) ViewBindings.findChildViewById(rootView, R.id.placeholder)) != null) {
                                                        // The root is cast only after every key and the
                                                        // placeholder are found. A root that is not a
                                                        // ConstraintLayout fails here with
                                                        // ClassCastException.
                                                        return new ViewPinKeyboardBinding((ConstraintLayout) rootView, deleteKey, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9, digit0);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception message carries the package-qualified resource name of the first missing
        // id.
        String resourceName = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewPinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPinKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as this layout's root for bind. If attachToParent
        // is true the parent must be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.view_pin_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
