/*
 * Holds typed references into the item_sp_number_for_platform layout: the root ConstraintLayout,
 * one ImageView and six TextViews. Creation always goes through bind, either directly on an
 * existing view or via inflate. bind verifies each required child by resource ID in a fixed
 * sequence before calling the constructor. When a child is missing, that ID's resource name goes
 * into a NullPointerException, so mismatches between this class and the layout file show up as
 * soon as an item is bound.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone.R;

public final class ItemSpNumberForPlatformBinding implements ViewBinding {
  @NonNull
  public final View kysBox;

  @NonNull
  public final ImageView smsIc;

  @NonNull
  public final ImageView callIc;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final ImageView platformIcon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tertiaryText;

    /**
     * The parameters list platformIcon before numberText and tertiaryText before statusText, which
     * differs from the field declarations; callers must pass views by this signature.
     */
    public ItemSpNumberForPlatformBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText,
            @NonNull ImageView platformIcon, @NonNull TextView numberText, @NonNull TextView primaryText,
            @NonNull TextView secondaryText, @NonNull TextView tertiaryText, @NonNull TextView statusText, @NonNull View kysBox, @NonNull ImageView smsIc, @NonNull ImageView callIc) {
    this.kysBox = kysBox;
    this.smsIc = smsIc;
    this.callIc = callIc;
        this.rootView = rootView;
        this.actionText = actionText;
        this.numberText = numberText;
        this.platformIcon = platformIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpNumberForPlatformBinding bind(@NonNull View view) {
        int id;
        // Each lookup that comes back null breaks here to the throw; the checks run top to bottom,
        // so with several missing views only the first one in this order is reported.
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

            id = 2131427843;
            ImageView platformIcon = ViewBindings.findChildViewById(view, id);
            if (platformIcon == null) {
                break missingId;
            }

            id = 2131428333;
            TextView numberText = ViewBindings.findChildViewById(view, id);
            if (numberText == null) {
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
            TextView tertiaryText = ViewBindings.findChildViewById(view, id);
            if (tertiaryText == null) {
                break missingId;
            }

            id = 2131428963;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.kys_box;
            View kysBox = ViewBindings.findChildViewById(view, id);
            if (kysBox == null) {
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

            // Arguments follow the constructor's order, not the lookup order; the root cast
            // requires a ConstraintLayout.
            return new ItemSpNumberForPlatformBinding((ConstraintLayout) view, actionText, platformIcon, numberText, primaryText, secondaryText, tertiaryText, statusText, kysBox, smsIc, callIc);
        }
        // getResourceName maps the saved id to its package, type and entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSpNumberForPlatformBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the root gets no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpNumberForPlatformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is always this item's own view; if
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_sp_number_for_platform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
