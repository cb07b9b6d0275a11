/*
 * Binds the header-search layout by checking that eight expected children exist under a
 * FrameLayout root, then keeps only the root and the search view. bind walks the children in a
 * fixed order and throws on the first one missing. Both inflate overloads create the layout and
 * pass its root to bind, so every binding goes through the same checks.
 */
package com.velrato.core.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrato.core.ui.R;

public final class LayoutHeaderSearchBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View search;

    /**
     * Parameters come in the order search, rootView, which is the reverse of the field order, so
     * callers must pass the search view first.
     */
    public LayoutHeaderSearchBinding(@NonNull View search, @NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.search = search;
    }

    @NonNull
    public static LayoutHeaderSearchBinding bind(@NonNull View view) {
        // The first lookup uses a literal resource ID rather than an R.id constant. If that child
        // is missing, the exception still names it through getResourceName, as it does for any
        // other ID.
        int id = 2131361959;
        ImageView imageView = ViewBindings.findChildViewById(view, 2131361959);
        // id is updated before each lookup, so the throw at the end names exactly the child that
        // returned null. For example, a missing search_et reports search_et even though the
        // earlier children were found.
        if (imageView != null) {
            id = R.id.el_back;
            ImageView elBack = ViewBindings.findChildViewById(view, R.id.el_back);
            if (elBack != null) {
                id = R.id.search;
                View searchView = ViewBindings.findChildViewById(view, R.id.search);
                if (searchView != null) {
                    // The cast happens only after search is found. A root that is not a
                    // FrameLayout throws ClassCastException here instead of the missing-view
                    // exception.
                    FrameLayout frameLayout = (FrameLayout) view;
                    id = R.id.search_container;
                    ImageView searchContainer = ViewBindings.findChildViewById(view, R.id.search_container);
                    if (searchContainer != null) {
                        id = R.id.search_edit;
                        LinearLayout searchEdit = ViewBindings.findChildViewById(view, R.id.search_edit);
                        if (searchEdit != null) {
                            id = R.id.search_et;
                            EditText searchEt = ViewBindings.findChildViewById(view, R.id.search_et);
                            if (searchEt != null) {
                                id = R.id.second_search_container;
                                LinearLayout secondSearchContainer = ViewBindings.findChildViewById(view, R.id.second_search_container);
                                if (secondSearchContainer != null) {
                                    id = R.id.text;
                                    TextView text = ViewBindings.findChildViewById(view, R.id.text);
                                    // Only searchView and the cast root reach the binding; the
                                    // other lookups just confirm that those children exist.
                                    if (text != null) {
                                        return new LayoutHeaderSearchBinding(searchView, frameLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutHeaderSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and attachToParent false, the inflated view gets no parent layout
        // params and is never added to any view.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutHeaderSearchBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is the view bind expects. It is attached by addView only on request, so a null
        // viewGroup with attachToParent true fails in addView.
        View root = layoutInflater.inflate(R.layout.layout_header_search, viewGroup, false);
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
