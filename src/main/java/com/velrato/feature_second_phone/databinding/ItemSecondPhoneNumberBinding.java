/*
 * Gives typed access to the views of the item_second_phone_number layout. The inflate overloads
 * parse the layout and pass its root to bind. bind looks up each required child by resource ID in
 * a fixed order and builds the holder only after every lookup succeeds. A missing child ends
 * binding with a NullPointerException naming that child's resource, so a layout edit that drops an
 * ID fails at bind time rather than on first use.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone.R;

public final class ItemSecondPhoneNumberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout kysBox;

    @NonNull
    public final TextView providerTv;

    @NonNull
    public final ImageView smsIc;

    @NonNull
    public final ImageView callIc;

    /**
     * Stores the arguments as given without checks; bind is what guarantees they are non-null
     * views from one inflated tree.
     */
    public ItemSecondPhoneNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText,
            @NonNull TextView footerText, @NonNull TextView primaryText, @NonNull TextView secondaryText,
            @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView titleText,
            @NonNull FrameLayout kysBox, @NonNull TextView providerTv, @NonNull ImageView smsIc, @NonNull ImageView callIc) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.footerText = footerText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.kysBox = kysBox;
        this.providerTv = providerTv;
        this.smsIc = smsIc;
        this.callIc = callIc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSecondPhoneNumberBinding bind(@NonNull View view) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed.
        int id;
        // Every failed lookup breaks to the code after this block, so reaching the return inside
        // it means all required children exist. If, say, the first two lookups succeed and the
        // third returns null, control leaves with id set to the third ID.
        missingId: {
            id = 2131427714;
            TextView actionText = ViewBindings.findChildViewById(view, id);
            if (actionText == null) {
                break missingId;
            }

            id = 2131427724;
            Barrier startGroup = ViewBindings.findChildViewById(view, id);
            if (startGroup == null) {
                break missingId;
            }

            id = 2131428333;
            TextView footerText = ViewBindings.findChildViewById(view, id);
            if (footerText == null) {
                break missingId;
            }

            id = 2131428368;
            TextView primaryText = ViewBindings.findChildViewById(view, id);
            if (primaryText == null) {
                break missingId;
            }

            id = 2131428683;
            TextView secondaryText = ViewBindings.findChildViewById(view, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = 2131428757;
            TextView captionText = ViewBindings.findChildViewById(view, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131428761;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }

            id = 2131428779;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131428963;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.kys_box;
            FrameLayout kysBox = ViewBindings.findChildViewById(view, id);
            if (kysBox == null) {
                break missingId;
            }

            id = R.id.provider_tv;
            TextView providerTv = ViewBindings.findChildViewById(view, id);
            if (providerTv == null) {
                break missingId;
            }

            id = R.id.sms_ic;
            ImageView smsIc = ViewBindings.findChildViewById(view, id);
            if (smsIc == null) {
                break missingId;
            }

            id = R.id.call_ic;
            ImageView callIc = ViewBindings.findChildViewById(view, id);
            if (callIc == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new ItemSecondPhoneNumberBinding((ConstraintLayout) view, actionText, footerText, primaryText, secondaryText, statusText, subtitleText, titleText, kysBox, providerTv, smsIc, callIc);
        }
        // Turns the numeric ID into its full resource name so the message identifies which view
        // the layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSecondPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSecondPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the item root, not the parent;
        // parent only supplies LayoutParams, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.item_second_phone_number, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
