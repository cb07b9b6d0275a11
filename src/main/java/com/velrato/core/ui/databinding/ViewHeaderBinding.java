package com.velrato.core.ui.databinding;

import B3.a_2;
import B3.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrato.core.ui.R;

import java.util.Objects;

public final class ViewHeaderBinding implements a_2 {
    @NonNull
    public final View rootView;

    public ViewHeaderBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static ViewHeaderBinding bind(@NonNull View view) {
        int i = R.id.btn_search;
        ImageView imageView = (ImageView) b_2.c(view, R.id.btn_search);
        if (imageView != null) {
            i = R.id.btn_settings;
            ImageView imageView2 = (ImageView) b_2.c(view, R.id.btn_settings);
            if (imageView2 != null) {
                i = R.id.text;
                TextView textView = (TextView) b_2.c(view, R.id.text);
                if (textView != null) {
                    return new ViewHeaderBinding(view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ViewHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.view_header, viewGroup);
        return bind(viewGroup);
    }
}
