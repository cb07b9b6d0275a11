/*
 * Binds the fragment_security_unlock layout: an unlock screen with a PinKeyboardView, PIN dots,
 * error, hint and forgot texts, a logo, and groups for the PIN, fingerprint and action views, all
 * under a ConstraintLayout root. bind checks twenty-one children in one fixed order. It stores
 * twelve of them as final fields and only confirms that the other nine (labels, spaces and
 * barriers) exist. Any missing child ends binding with a NullPointerException naming that id.
 * inflate always passes the new tree through bind, so every binding handed out has every field
 * set.
 */
package com.velrato.feature_security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_security.R;
import com.velrato.feature_security.presentation.PinKeyboardView;

public final class FragmentSecurityUnlockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under the unlockIcon id rather than icon. The title and subtitle fields likewise
     * come from unlockTitle and unlockSubtitle.
     */
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * pinGroup, fingerprintGroup and actionGroup are ConstraintLayout Group helpers. Setting a
     * group's visibility changes all of the views it references at once.
     */
    @NonNull
    public final Group pinGroup;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final PinKeyboardView keyboard;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final TextView hintText;

    /**
     * Holds the child with id pinCode, cast to LinearLayout; the id to edit in the layout is
     * pinCode, not dotsContainer.
     */
    @NonNull
    public final LinearLayout dotsContainer;

    @NonNull
    public final Group fingerprintGroup;

    @NonNull
    public final Group actionGroup;

    /**
     * Arguments must follow the order in which bind passes them. Swapping two of the same type,
     * such as errorText and forgotText, compiles but binds the wrong views.
     */
    public FragmentSecurityUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull Group pinGroup, @NonNull TextView subtitle, @NonNull PinKeyboardView keyboard, @NonNull ImageView logo, @NonNull TextView errorText, @NonNull TextView forgotText, @NonNull TextView hintText, @NonNull LinearLayout dotsContainer, @NonNull Group fingerprintGroup, @NonNull Group actionGroup) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.pinGroup = pinGroup;
        this.subtitle = subtitle;
        this.keyboard = keyboard;
        this.logo = logo;
        this.errorText = errorText;
        this.forgotText = forgotText;
        this.hintText = hintText;
        this.dotsContainer = dotsContainer;
        this.fingerprintGroup = fingerprintGroup;
        this.actionGroup = actionGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecurityUnlockBinding bind(@NonNull View rootView) {
        int resourceId;
        // Each id is written into resourceId before its lookup, so when a null check fails the
        // fall-through below reports exactly that id. With the keyboard absent, for example, the
        // message names R.id.keyboard.
        resourceId = R.id.unlockIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.unlockIcon);
        if (icon != null) {
            resourceId = R.id.unlockTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.unlockTitle);
            if (title != null) {
                resourceId = R.id.pinGroup;
                Group pinGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.pinGroup);
                if (pinGroup != null) {
                    resourceId = R.id.pinLabel;
                    // pinLabel and pinHint only need to exist. No field keeps them, so they are
                    // reachable only through getRoot.
                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.pinLabel)) != null) {
                        resourceId = R.id.pinHint;
                        if (((TextView) ViewBindings.findChildViewById(rootView, R.id.pinHint)) != null) {
                            resourceId = R.id.space;
                            // space, topSpace and inputSpace are Space views checked for presence
                            // and then dropped.
                            if (((Space) ViewBindings.findChildViewById(rootView, R.id.space)) != null) {
                                resourceId = R.id.unlockSubtitle;
                                TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.unlockSubtitle);
                                if (subtitle != null) {
                                    resourceId = R.id.topSpace;
                                    if (((Space) ViewBindings.findChildViewById(rootView, R.id.topSpace)) != null) {
                                        resourceId = R.id.fingerIcon;
                                        // fingerIcon, and later labelUseFinger, are likewise
                                        // checked and discarded; code that needs them must look
                                        // them up again.
                                        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.fingerIcon)) != null) {
                                            resourceId = R.id.actionBarrier;
                                            // actionBarrier and barrier are ConstraintLayout
                                            // Barrier helpers that are required to exist but are
                                            // not exposed.
                                            if (((Barrier) ViewBindings.findChildViewById(rootView, R.id.actionBarrier)) != null) {
                                                resourceId = R.id.keyboard;
                                                // The keyboard is the feature's own PinKeyboardView,
                                                // so the layout must declare that exact class or the
                                                // cast fails.
                                                PinKeyboardView keyboard = (PinKeyboardView) ViewBindings.findChildViewById(rootView, R.id.keyboard);
                                                if (keyboard != null) {
                                                    resourceId = R.id.labelUseFinger;
                                                    if (((TextView) ViewBindings.findChildViewById(rootView, R.id.labelUseFinger)) != null) {
                                                        resourceId = R.id.barrier;
                                                        if (((Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier)) != null) {
                                                            resourceId = R.id.logo;
                                                            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo);
                                                            if (logo != null) {
                                                                resourceId = R.id.errorText;
                                                                TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, R.id.errorText);
                                                                if (errorText != null) {
                                                                    resourceId = R.id.inputSpace;
                                                                    if (((Space) ViewBindings.findChildViewById(rootView, R.id.inputSpace)) != null) {
                                                                        resourceId = R.id.forgotText;
                                                                        TextView forgotText = (TextView) ViewBindings.findChildViewById(rootView, R.id.forgotText);
                                                                        if (forgotText != null) {
                                                                            resourceId = R.id.hintText;
                                                                            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, R.id.hintText);
                                                                            if (hintText != null) {
                                                                                resourceId = R.id.pinCode;
                                                                                // The lookup uses R.id.pinCode and casts to
                                                                                // LinearLayout, so that id must name a LinearLayout
                                                                                // or subclass in this layout.
                                                                                LinearLayout dotsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pinCode);
                                                                                if (dotsContainer != null) {
                                                                                    resourceId = R.id.fingerprintGroup;
                                                                                    Group fingerprintGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.fingerprintGroup);
                                                                                    if (fingerprintGroup != null) {
                                                                                        resourceId = R.id.actionGroup;
                                                                                        Group actionGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.actionGroup);
                                                                                        if (actionGroup != null) {
                                                                                            // The root is cast only here, after all twenty-one
                                                                                            // lookups succeed. A root that is not a
                                                                                            // ConstraintLayout therefore throws
                                                                                            // ClassCastException instead of the missing-view
                                                                                            // message.
                                                                                            return new FragmentSecurityUnlockBinding((ConstraintLayout) rootView, icon, title, pinGroup, subtitle, keyboard, logo, errorText, forgotText, hintText, dotsContainer, fingerprintGroup, actionGroup);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package-qualified name of the failing id, which goes into
        // the exception message.
        String resourceName = rootView.getResources().getResourceName(resourceId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentSecurityUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecurityUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as the layout root for bind. When
        // attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.fragment_security_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
