/*
 * Binds the PIN-code layout by inflating it straight into a caller-supplied parent, then
 * confirming that pin_et and pins_container exist there. The binding keeps only a root view, and
 * that root is the parent passed to inflate, not a view created from the layout.
 */
package com.velrato.core.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.velrato.core.ui.R;

import java.util.Objects;

public final class PinCodeLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * The public constructor does no checking; bind is the path that verifies the children.
     */
    public PinCodeLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * Both children must exist. id tracks the one being checked, so the exception names the first
     * missing ID.
     */
    @NonNull
    public static PinCodeLayoutBinding bind(@NonNull View view) {
        int id = R.id.pin_et;
        EditText pinEt = ViewBindings.findChildViewById(view, R.id.pin_et);
        if (pinEt != null) {
            id = R.id.pins_container;
            LinearLayout pinsContainer = ViewBindings.findChildViewById(view, R.id.pins_container);
            if (pinsContainer != null) {
                return new PinCodeLayoutBinding(view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PinCodeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent fails here with a NullPointerException whose message is "parent", before
        // anything is inflated.
        Objects.requireNonNull(viewGroup, "parent");
        // This inflate call attaches the layout's views to viewGroup, and bind then searches
        // viewGroup itself. The children are therefore looked up under the parent, and getRoot
        // returns the parent.
        layoutInflater.inflate(R.layout.pin_code_layout, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
