/*
 * Wraps the toast layout, whose root must be a TextView, and keeps that TextView as the binding's
 * root. There are no children to check: bind only null-checks and casts, and both inflate
 * overloads end in bind.
 */
package com.velrato.core.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrato.core.ui.R;

import java.util.Objects;

public final class ViewToastBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    private ViewToastBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewToastBinding bind(@NonNull View view) {
        // A null view fails here with the message "rootView". A root that is not a TextView throws
        // ClassCastException at the cast below.
        Objects.requireNonNull(view, "rootView");
        // The root of this layout must be a TextView
        TextView textView = (TextView) view;
        return new ViewToastBinding(textView);
    }

    @NonNull
    public static ViewToastBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attaching, so the TextView has no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewToastBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated without attaching. It is added to viewGroup only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.view_toast, viewGroup, false);
        // A null viewGroup with attachToParent true makes addView throw.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
