/*
 * Binds the error layout by inflating it into a given parent and checking that error_text and
 * oops_text exist there. The parent becomes the binding's root.
 */
package com.velrato.core.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrato.core.ui.R;

import java.util.Objects;

public final class ViewSomeErrorBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ViewSomeErrorBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewSomeErrorBinding bind(@NonNull View view) {
        // error_text is checked before oops_text, and id records which one failed, so the
        // exception names the first missing child.
        int id = R.id.error_text;
        TextView errorText = ViewBindings.findChildViewById(view, R.id.error_text);
        if (errorText != null) {
            id = R.id.oops_text;
            TextView oopsText = ViewBindings.findChildViewById(view, R.id.oops_text);
            if (oopsText != null) {
                // Neither text view is stored; only the bound view is kept.
                return new ViewSomeErrorBinding(view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewSomeErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent fails here with the message "parent", before any inflation.
        Objects.requireNonNull(viewGroup, "parent");
        // The layout is attached into viewGroup and bind searches viewGroup, so getRoot returns
        // that parent.
        layoutInflater.inflate(R.layout.view_some_error, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
