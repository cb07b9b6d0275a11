/*
 * View binding for one first-choice item layout: a ConstraintLayout root with a description, an
 * icon and a title. bind requires all three children and throws a NullPointerException naming the
 * first one missing. inflate creates the view and returns the result of bind.
 */
package com.velrato.feature_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_onboarding.R;

public final class ItemFirstChoiceBinding implements ViewBinding {
    /**
     * Public here as well as through getRoot, and always the same view that bind received.
     */
    public final ConstraintLayout rootView;

    public final TextView description;

    public final ImageView icon;

    public final TextView title;

    /**
     * The parameter order (icon, description, title, root) differs from the field order, so
     * callers must pass arguments in this order.
     */
    public ItemFirstChoiceBinding(final ImageView icon, final TextView description, final TextView title,
            final ConstraintLayout rootView) {
        this.rootView = rootView;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached, with no parent for layout params.
     */
    public static ItemFirstChoiceBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemFirstChoiceBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching; addView below attaches only when asked to.
        final View root = inflater.inflate(R.layout.item_first_choice, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFirstChoiceBinding bind(final View rootView) {
        // id always names the view being looked up. For example, if description is found but icon
        // is not, id is 2131428334 when the break runs.
        int id;
        missingId: {
            id = 2131427912;
            final TextView description = ViewBindings.findChildViewById(rootView, 2131427912);
            if (description != null) {
                id = 2131428334;
                final ImageView icon = ViewBindings.findChildViewById(rootView, 2131428334);
                if (icon != null) {
                    id = 2131429138;
                    final TextView title = ViewBindings.findChildViewById(rootView, 2131429138);
                    if (title != null) {
                        return new ItemFirstChoiceBinding(icon, description, title, (ConstraintLayout) rootView);
                    }
                }
            }
            // Reached only when one of the three lookups returned null.
            break missingId;
        }
        // The resource name of the failing ID is put into the thrown message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
