/*
 * Holds direct references to the child views of one inflated layout, so callers reach each view
 * through a final field instead of repeated lookups. Both inflate overloads end in bind, which is
 * the only code here that resolves the views. It searches under the root for every required id in
 * a fixed order, then either builds the binding through the public constructor or throws naming
 * the first absent view. The binding keeps no other state, and getRoot hands back the same root
 * view that bind received.
 */
package com.velrato.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;

/**
 * The constructor is public but checks nothing; bind is the path that guarantees each argument was
 * really found under the root, so it is the one to use.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * The view the children were looked up under and the one getRoot returns, so adding or
     * removing it from a parent moves the whole bound tree.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Group group;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final EsimLoaderView esimLoader;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final Space footerSpacer;
    @NonNull
    public final ImageView chevronImage;
    @NonNull
    public final TextView detailText;
    /**
     * A nested ConstraintLayout child, separate from rootView, which is also a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView leadingIcon;
    /**
     * Typed as the AppCompat SwitchCompat, so the layout must use that class or a subclass under
     * this id rather than the platform Switch.
     */
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final ImageView dividerIcon;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final ImageView closeIcon;
    /**
     * Like group, a constraint Group: it is a View itself, and its visibility is applied to the
     * views it references rather than holding them as children.
     */
    @NonNull
    public final Group optionsGroup;
    @NonNull
    public final TextView footnoteText;

    /**
     * Stores the arguments unchanged; the parameter list matches the call at the end of bind by
     * position, so adding or removing a view means changing the field, this list and that call
     * together.
     */
    public FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group group,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull EsimLoaderView esimLoader,
            @NonNull TextView subtitleText,
            @NonNull Space spacer,
            @NonNull TextView labelText,
            @NonNull ImageView arrowImage,
            @NonNull TextView valueText,
            @NonNull Space footerSpacer,
            @NonNull ImageView chevronImage,
            @NonNull TextView detailText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView leadingIcon,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull ImageView dividerIcon,
            @NonNull ImageView trailingIcon,
            @NonNull ImageView badgeIcon,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText,
            @NonNull TextView fifthText,
            @NonNull TextView sixthText,
            @NonNull TextView seventhText,
            @NonNull TextView headerText,
            @NonNull TextView hintText,
            @NonNull ImageView actionIcon,
            @NonNull TextView noteText,
            @NonNull ImageView closeIcon,
            @NonNull Group optionsGroup,
            @NonNull TextView footnoteText) {
        this.rootView = rootView;
        this.group = group;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.esimLoader = esimLoader;
        this.subtitleText = subtitleText;
        this.spacer = spacer;
        this.labelText = labelText;
        this.arrowImage = arrowImage;
        this.valueText = valueText;
        this.footerSpacer = footerSpacer;
        this.chevronImage = chevronImage;
        this.detailText = detailText;
        this.contentLayout = contentLayout;
        this.leadingIcon = leadingIcon;
        this.toggleSwitch = toggleSwitch;
        this.dividerIcon = dividerIcon;
        this.trailingIcon = trailingIcon;
        this.badgeIcon = badgeIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.headerText = headerText;
        this.hintText = hintText;
        this.actionIcon = actionIcon;
        this.noteText = noteText;
        this.closeIcon = closeIcon;
        this.optionsGroup = optionsGroup;
        this.footnoteText = footnoteText;
    }

    /**
     * Overrides ViewBinding's getRoot with the covariant ConstraintLayout type, so callers get the
     * concrete root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, no layout params are generated for the root, and the caller must add the
     * returned root to a container itself.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build layout params for the root from
        // it; attaching is always off here and done by addView below, so the view returned and
        // bound is the inflated root rather than parent.
        View root = inflater.inflate(2131624089, parent, false);
        // attachToParent true requires a non-null parent, since parent is dereferenced here
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when attaching, a layout missing a required id throws only
        // once the root is already in parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id so the resource name can be reported.
        int id;
        // The labelled block either returns a complete binding or breaks out, so falling out of it
        // always means the lookup for the current id returned null.
        missingId: {
            // id is set before each lookup so that after a break it still holds the failing id;
            // lookups run in ascending id order and stop at the first null, so if the first two
            // ids are both absent only the first is reported.
            id = 2131427593;
            // findChildViewById is generic and its result is cast to the declared local type, so a
            // view found under this id but of another class throws ClassCastException instead of
            // reaching the missing-view message.
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = 2131427611;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131427616;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131427639;
            // The same rule applies to the project's EsimLoaderView: the layout must hold that
            // class or a subclass under this id.
            EsimLoaderView esimLoader = ViewBindings.findChildViewById(rootView, id);
            if (esimLoader == null) {
                break missingId;
            }

            id = 2131427648;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131427665;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = 2131427801;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131427830;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = 2131427848;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Some ids are only checked for presence and never stored: the layout must still
            // contain them or bind fails, yet the binding has no field for them.
            id = 2131427941;
            // The explicit cast still checks the type, so a view of another class under this id
            // throws as well.
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131427992;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131428082;
            Space footerSpacer = ViewBindings.findChildViewById(rootView, id);
            if (footerSpacer == null) {
                break missingId;
            }

            id = 2131428087;
            ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
            if (chevronImage == null) {
                break missingId;
            }

            id = 2131428089;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 2131428156;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131428157;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131428158;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            // Another presence-only check, here for a Space; removing such a view from the layout
            // breaks bind even though nothing reads it.
            id = 2131428159;
            if ((Space) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131428160;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131428161;
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = 2131428169;
            ImageView dividerIcon = ViewBindings.findChildViewById(rootView, id);
            if (dividerIcon == null) {
                break missingId;
            }

            id = 2131428268;
            ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = 2131428358;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = 2131428369;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131428380;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131428499;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131428766;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131428789;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = 2131428824;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = 2131428924;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131428925;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            // A constraint Barrier is required in the tree although the binding never keeps it.
            id = 2131428937;
            if ((Barrier) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131428938;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = 2131428939;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131428941;
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131428943;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The same presence check covers a LinearLayout container that the binding does not
            // expose.
            id = 2131428970;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131428971;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131429018;
            if ((Space) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131429108;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = 2131429110;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = 2131429166;
            if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131429206;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = 2131429210;
            Group optionsGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionsGroup == null) {
                break missingId;
            }

            id = 2131429239;
            TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the root itself to be a
            // ConstraintLayout and throws ClassCastException otherwise, even with all children
            // found. Many arguments share a type, so an out-of-order argument here would still
            // compile while binding the wrong view to a field.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, group, titleText, iconImage, esimLoader, subtitleText, spacer, labelText, arrowImage, valueText, footerSpacer, chevronImage, detailText, contentLayout, leadingIcon, toggleSwitch, dividerIcon, trailingIcon, badgeIcon, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, headerText, hintText, actionIcon, noteText, closeIcon, optionsGroup, footnoteText);
        }
        // Reached only after a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        // The missing view surfaces as an unchecked NullPointerException from bind and from both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
