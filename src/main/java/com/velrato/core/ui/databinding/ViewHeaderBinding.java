/*
 * Binds the header layout by inflating it into a given parent and checking that btn_search,
 * btn_settings and text exist under it. The binding stores only that parent as its root.
 */
package com.velrato.core.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrato.core.ui.R;

import java.util.Objects;

public final class ViewHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ViewHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewHeaderBinding bind(@NonNull View view) {
        // Children are checked in the order btn_search, btn_settings, text. id always names the
        // one that failed, for the exception below.
        int id = R.id.btn_search;
        ImageView btnSearch = ViewBindings.findChildViewById(view, R.id.btn_search);
        if (btnSearch != null) {
            id = R.id.btn_settings;
            ImageView btnSettings = ViewBindings.findChildViewById(view, R.id.btn_settings);
            if (btnSettings != null) {
                id = R.id.text;
                TextView text = ViewBindings.findChildViewById(view, R.id.text);
                if (text != null) {
                    // The children found are not stored; the binding keeps only the view passed to
                    // bind.
                    return new ViewHeaderBinding(view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws a NullPointerException with the message "parent" before inflation.
        Objects.requireNonNull(viewGroup, "parent");
        // This form attaches the inflated views to viewGroup, and bind runs on viewGroup, so
        // getRoot returns the parent passed in.
        layoutInflater.inflate(R.layout.view_header, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
