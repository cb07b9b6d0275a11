/*
 * View binding for the first-choice onboarding layout. inflate loads the layout and hands the root
 * to bind, which looks up every required child by ID and throws if one is absent. Only the title,
 * the two choice items and the divider are kept as fields. The other looked-up children must exist
 * but are then dropped. The root is cast to ConstraintLayout, so the layout's root must be one.
 */
package com.velrato.feature_onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_onboarding.R;
import com.velrato.feature_onboarding.first_choice.FirstChoiceItemView;

public final class FragmentFirstChoiceBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, unlike the public child fields.
     */
    private final ConstraintLayout rootView;

    public final TextView title;

    public final FirstChoiceItemView choiceFamilyFriends;

    public final FirstChoiceItemView choiceWork;

    public final View divider;

    public FragmentFirstChoiceBinding(final ConstraintLayout rootView, final TextView title,
            final FirstChoiceItemView choiceFamilyFriends, final FirstChoiceItemView choiceWork,
            final View divider) {
        this.rootView = rootView;
        this.title = title;
        this.choiceFamilyFriends = choiceFamilyFriends;
        this.choiceWork = choiceWork;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent with attachToParent false, so the view is created detached and without
     * any parent's layout params.
     */
    public static FragmentFirstChoiceBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFirstChoiceBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflation never attaches directly. The parent only supplies layout params here, and
        // attaching happens in the next step through addView.
        final View root = inflater.inflate(R.layout.fragment_first_choice, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFirstChoiceBinding bind(final View rootView) {
        // id is set before each lookup, so when a check fails it still holds the ID of the first
        // missing child. For example, if title and topPartButton are found but winkText is not, id
        // is 2131427912 at the break.
        int id;
        missingId: {
            id = 2131427821;
            final TextView title = ViewBindings.findChildViewById(rootView, 2131427821);
            if (title != null) {
                id = 2131427900;
                // topPartButton, winkText, container and paragraph are only checked for presence
                // and are not stored in the binding.
                final ImageView topPartButton = ViewBindings.findChildViewById(rootView, 2131427900);
                if (topPartButton != null) {
                    id = 2131427912;
                    final TextView winkText = ViewBindings.findChildViewById(rootView, 2131427912);
                    if (winkText != null) {
                        id = 2131428443;
                        final FirstChoiceItemView choiceFamilyFriends = ViewBindings.findChildViewById(rootView, 2131428443);
                        if (choiceFamilyFriends != null) {
                            id = 2131428862;
                            final ScrollView container = ViewBindings.findChildViewById(rootView, 2131428862);
                            if (container != null) {
                                id = 2131428884;
                                final FirstChoiceItemView choiceWork = ViewBindings.findChildViewById(rootView, 2131428884);
                                if (choiceWork != null) {
                                    id = 2131429017;
                                    final View divider = ViewBindings.findChildViewById(rootView, 2131429017);
                                    if (divider != null) {
                                        id = 2131429138;
                                        final TextView paragraph = ViewBindings.findChildViewById(rootView, 2131429138);
                                        if (paragraph != null) {
                                            return new FragmentFirstChoiceBinding((ConstraintLayout) rootView, title, choiceFamilyFriends, choiceWork, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; a full match returns from inside the
            // nested checks.
            break missingId;
        }
        // getResourceName turns the failing ID into a resource name for the message. A missing
        // view always ends in this exception, never in a null binding.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
