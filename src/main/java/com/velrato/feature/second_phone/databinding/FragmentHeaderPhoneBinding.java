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

/**
 * View binding for fragment_header_phone. Once bind returns, every field refers to a view found in
 * the inflated layout.
 */
public final class FragmentHeaderPhoneBinding implements ViewBinding {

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
     * Parameter order differs from field order, and bind passes views in this order. There are six
     * ImageViews, two TextViews, two Groups and two plain Views, so reordering either side still
     * compiles but silently swaps views of the same type.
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
        // The parent is given but attachment is off here. The parent still supplies layout params,
        // and attaching, if requested, happens below.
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
        // With no parent, the root element's layout params from the XML are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentHeaderPhoneBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the exception at the end names the first view
        // that is missing.
        int i = R.id.leadingIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.leadingIcon);
        if (imageView != null) {
            // The spacer must be present for bind to succeed, even though no field keeps it.
            i = R.id.navSpacer;
            Space space = (Space) ViewBindings.findChildViewById(view, R.id.navSpacer);
            if (space != null) {
                i = R.id.trailingIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.trailingIcon);
                if (imageView2 != null) {
                    i = R.id.titleView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleView);
                    if (textView != null) {
                        i = R.id.infoIcon;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.infoIcon);
                        if (imageView3 != null) {
                            i = R.id.helpIcon;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.helpIcon);
                            if (imageView4 != null) {
                                i = R.id.flagIcon;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.flagIcon);
                                if (imageView5 != null) {
                                    i = R.id.clearIcon;
                                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.clearIcon);
                                    if (imageView6 != null) {
                                        i = R.id.phoneInput;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.phoneInput);
                                        if (editText != null) {
                                            i = R.id.inputGroup;
                                            Group group = (Group) ViewBindings.findChildViewById(view, R.id.inputGroup);
                                            if (group != null) {
                                                i = R.id.topDivider;
                                                View view_divider = ViewBindings.findChildViewById(view, R.id.topDivider);
                                                if (view_divider != null) {
                                                    i = R.id.underline;
                                                    View view_underline = ViewBindings.findChildViewById(view, R.id.underline);
                                                    if (view_underline != null) {
                                                        i = R.id.subtitleView;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.subtitleView);
                                                        if (textView2 != null) {
                                                            i = R.id.contentGroup;
                                                            Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.contentGroup);
                                                            if (group2 != null) {
                                                                // The root view must be a ConstraintLayout, or this
                                                                // cast throws ClassCastException.
                                                                return new FragmentHeaderPhoneBinding((ConstraintLayout) view, imageView, imageView2, textView, imageView3, imageView4, imageView5, imageView6, editText, group, view_divider, view_underline, textView2, group2);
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
        // This is reached only when a lookup returned null. getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
