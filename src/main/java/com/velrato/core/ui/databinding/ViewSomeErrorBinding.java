package com.velrato.core.ui.databinding;

import B3.a_2;
import B3.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrato.core.ui.R;

import java.util.Objects;

public final class ViewSomeErrorBinding implements a_2 {
    @NonNull
    public final View rootView;

    public ViewSomeErrorBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static ViewSomeErrorBinding bind(@NonNull View view) {
        int i = R.id.error_text;
        TextView textView = (TextView) b_2.c(view, R.id.error_text);
        if (textView != null) {
            i = R.id.oops_text;
            TextView textView2 = (TextView) b_2.c(view, R.id.oops_text);
            if (textView2 != null) {
                return new ViewSomeErrorBinding(view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewSomeErrorBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.view_some_error, viewGroup);
        return bind(viewGroup);
    }
}
