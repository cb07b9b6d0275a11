/*
 * Holds typed references to the views of the fragment_header_phone layout, whose root must be a
 * ConstraintLayout. inflate builds the layout from a LayoutInflater, adds it to a parent if asked,
 * and hands the root to bind. bind looks up each required child by id in a fixed order, then
 * either builds the binding from all of them or throws a NullPointerException that names the first
 * id it could not find. Every field is final and set once in the constructor, so a binding always
 * points at the views it was bound to.
 */
package com.velrato.feature.second_phone.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velrato.feature.second_phone.R;

public final class FragmentHeaderPhoneBinding implements ViewBinding {

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ImageView flagIcon;
    @NonNull
    public final ImageView helpIcon;
    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final Group inputGroup;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final View underline;

    /**
     * Each argument is stored as it is with no checks, so any caller other than bind must pass
     * views that match the layout.
     */
    public FragmentHeaderPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon, @NonNull TextView titleView, @NonNull ImageView infoIcon, @NonNull ImageView helpIcon, @NonNull ImageView flagIcon, @NonNull ImageView clearIcon, @NonNull EditText phoneInput, @NonNull Group inputGroup, @NonNull View topDivider, @NonNull View underline, @NonNull TextView subtitleView, @NonNull Group contentGroup) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleView = titleView;
        this.infoIcon = infoIcon;
        this.helpIcon = helpIcon;
        this.flagIcon = flagIcon;
        this.clearIcon = clearIcon;
        this.phoneInput = phoneInput;
        this.inputGroup = inputGroup;
        this.topDivider = topDivider;
        this.underline = underline;
        this.subtitleView = subtitleView;
        this.contentGroup = contentGroup;
    }

    @NonNull
    public static FragmentHeaderPhoneBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. A non-null parent still supplies layout params for that root, and the root
        // is attached by hand below only when attachToParent asks for it.
        View root = layoutInflater.inflate(R.layout.fragment_header_phone, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeaderPhoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from one and is not attached; the caller
        // must add it to a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentHeaderPhoneBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so the exception at the end names the first view
        // that is missing.
        int id = R.id.leadingIcon;
        // findChildViewById returns null when it finds no matching view, which ends the chain and
        // falls through to the throw at the end.
        ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.leadingIcon);
        if (leadingIcon != null) {
            // The Space must be present like the other views, or bind throws and names this id.
            id = R.id.navSpacer;
            Space navSpacer = (Space) ViewBindings.findChildViewById(view, R.id.navSpacer);
            if (navSpacer != null) {
                id = R.id.trailingIcon;
                ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.trailingIcon);
                if (trailingIcon != null) {
                    id = R.id.titleView;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.titleView);
                    if (titleView != null) {
                        id = R.id.infoIcon;
                        ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.infoIcon);
                        if (infoIcon != null) {
                            id = R.id.helpIcon;
                            ImageView helpIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.helpIcon);
                            if (helpIcon != null) {
                                id = R.id.flagIcon;
                                ImageView flagIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.flagIcon);
                                if (flagIcon != null) {
                                    id = R.id.clearIcon;
                                    ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.clearIcon);
                                    if (clearIcon != null) {
                                        id = R.id.phoneInput;
                                        EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, R.id.phoneInput);
                                        if (phoneInput != null) {
                                            id = R.id.inputGroup;
                                            Group inputGroup = (Group) ViewBindings.findChildViewById(view, R.id.inputGroup);
                                            if (inputGroup != null) {
                                                id = R.id.topDivider;
                                                // topDivider and underline are looked up as plain
                                                // View with no cast, so a view of any type with
                                                // these ids is accepted.
                                                View topDivider = ViewBindings.findChildViewById(view, R.id.topDivider);
                                                if (topDivider != null) {
                                                    id = R.id.underline;
                                                    View underline = ViewBindings.findChildViewById(view, R.id.underline);
                                                    if (underline != null) {
                                                        id = R.id.subtitleView;
                                                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, R.id.subtitleView);
                                                        if (subtitleView != null) {
                                                            id = R.id.contentGroup;
                                                            Group contentGroup = (Group) ViewBindings.findChildViewById(view, R.id.contentGroup);
                                                            if (contentGroup != null) {
                                                                // The root is cast only after every child is found;
                                                                // if view is not a ConstraintLayout, this throws
                                                                // ClassCastException rather than the
                                                                // NullPointerException below.
                                                                return new FragmentHeaderPhoneBinding((ConstraintLayout) view, leadingIcon, trailingIcon, titleView, infoIcon, helpIcon, flagIcon, clearIcon, phoneInput, inputGroup, topDivider, underline, subtitleView, contentGroup);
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
        // Reached only when a lookup returned null. getResourceName turns the last id tried into
        // its full package:type/name form, so a missing titleView is reported by that id's name
        // rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
