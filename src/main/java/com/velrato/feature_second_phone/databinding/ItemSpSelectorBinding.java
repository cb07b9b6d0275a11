/*
 * Exposes the views of the item_sp_selector layout: its root ConstraintLayout, two ImageViews and
 * five TextViews. bind checks for nine required children by resource ID, including two Barrier
 * views, and builds the holder only when all are present. inflate produces the tree and hands it
 * to bind. The first missing ID in lookup order ends binding with a NullPointerException that
 * names its resource.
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

public final class ItemSpSelectorBinding implements ViewBinding {
  @NonNull
  public final TextView dateTillTv;

  @NonNull
  public final TextView expiredTv;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Both icons come first and the root last in this parameter list, unlike the field order; each
     * value is stored unchecked.
     */
    public ItemSpSelectorBinding(@NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull TextView extraText, @NonNull TextView labelText, @NonNull TextView subtitleText,
            @NonNull TextView titleText, @NonNull TextView valueText, @NonNull ConstraintLayout rootView, @NonNull TextView dateTillTv, @NonNull TextView expiredTv) {
    this.dateTillTv = dateTillTv;
    this.expiredTv = expiredTv;
        this.rootView = rootView;
        this.extraText = extraText;
        this.labelText = labelText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpSelectorBinding bind(@NonNull View view) {
        // Kept outside the labeled block so it still holds the failing ID when control breaks out.
        int id;
        // A null from any lookup breaks to the throw. For example, if everything up to the value
        // text is found but the right icon is not, id holds the last ID when the block exits and
        // the message names that view.
        missingId: {
            id = 2131427891;
            TextView extraText = ViewBindings.findChildViewById(view, id);
            if (extraText == null) {
                break missingId;
            }

            id = 2131427892;
            Barrier startGroup = ViewBindings.findChildViewById(view, id);
            if (startGroup == null) {
                break missingId;
            }

            id = 2131427893;
            Barrier startSubGroup = ViewBindings.findChildViewById(view, id);
            if (startSubGroup == null) {
                break missingId;
            }

            id = 2131428079;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }

            id = 2131428119;
            ImageView leftIcon = ViewBindings.findChildViewById(view, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131428590;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131428592;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131428683;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131428907;
            ImageView rightIcon = ViewBindings.findChildViewById(view, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.date_till_tv;
            TextView dateTillTv = ViewBindings.findChildViewById(view, id);
            if (dateTillTv == null) {
              break missingId;
            }

            id = R.id.expired_tv;
            TextView expiredTv = ViewBindings.findChildViewById(view, id);
            if (expiredTv == null) {
              break missingId;
            }

            // The root cast requires a ConstraintLayout; constructor arguments follow its own
            // parameter order rather than lookup order.
            return new ItemSpSelectorBinding(leftIcon, rightIcon, extraText, labelText, subtitleText, titleText, valueText, (ConstraintLayout) view, dateTillTv, expiredTv);
        }
        // Resolves the numeric id to its resource name for the error text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSpSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so no LayoutParams come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, which keeps root pointing at the item view that
        // bind expects.
        View root = inflater.inflate(R.layout.item_sp_selector, parent, false);
        // addView is called on parent directly, so a true flag with a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
