/*
 * Binds the fragment_security_settings layout, which holds a PIN switch and a fingerprint switch
 * under a settings group on a ConstraintLayout root. bind walks the layout's children in a fixed
 * order. It keeps the icon, group, both switches and divider as fields, and only confirms that
 * pinLabel, the settingsTop barrier and subtitle exist. The first missing id ends the walk with a
 * NullPointerException. inflate creates the tree and always routes it through bind, so every
 * binding returned has all five fields set.
 */
package com.velrato.feature_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_security.R;

public final class FragmentSecuritySettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final Group settingsGroup;

    @NonNull
    public final SwitchCompat pinSwitch;

    @NonNull
    public final SwitchCompat fingerprintSwitch;

    @NonNull
    public final View divider;

    public FragmentSecuritySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull Group settingsGroup, @NonNull SwitchCompat pinSwitch, @NonNull SwitchCompat fingerprintSwitch, @NonNull View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.settingsGroup = settingsGroup;
        this.pinSwitch = pinSwitch;
        this.fingerprintSwitch = fingerprintSwitch;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecuritySettingsBinding bind(@NonNull View rootView) {
        int resourceId;
        resourceId = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon != null) {
            resourceId = R.id.settingsGroup;
            Group settingsGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.settingsGroup);
            if (settingsGroup != null) {
                resourceId = R.id.pinLabel;
                // pinLabel must exist but is not stored, so a layout without it fails to bind even
                // though no field depends on it.
                if (((TextView) ViewBindings.findChildViewById(rootView, R.id.pinLabel)) != null) {
                    resourceId = R.id.pinSwitch;
                    SwitchCompat pinSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.pinSwitch);
                    if (pinSwitch != null) {
                        resourceId = R.id.settingsTop;
                        // settingsTop is looked up as a Barrier and only checked for presence. It
                        // is dropped once found.
                        if (((Barrier) ViewBindings.findChildViewById(rootView, R.id.settingsTop)) != null) {
                            resourceId = R.id.subtitle;
                            // subtitle is another presence-only check; callers needing it must
                            // look it up again from the root.
                            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle)) != null) {
                                resourceId = R.id.switchFingerprint;
                                // The fingerprintSwitch field comes from the switchFingerprint id,
                                // so a rename of either one must be matched in the other place.
                                SwitchCompat fingerprintSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchFingerprint);
                                if (fingerprintSwitch != null) {
                                    resourceId = R.id.v_divider;
                                    View divider = ViewBindings.findChildViewById(rootView, R.id.v_divider);
                                    if (divider != null) {
                                        // The root is cast only after every child is found, so a
                                        // root of another type gets past all checks and then fails
                                        // with ClassCastException.
                                        return new FragmentSecuritySettingsBinding((ConstraintLayout) rootView, icon, settingsGroup, pinSwitch, fingerprintSwitch, divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // resourceId names the last id assigned before the failed check. With pinSwitch missing it
        // holds R.id.pinSwitch, and the message carries that id's full resource name.
        String resourceName = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecuritySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached so bind receives this layout's root. A true attachToParent
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_security_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
