/*
 * Binds a layout made of a single TextView, which is both the root and the only field. bind checks
 * for null and casts the root, and inflate builds the view from a layout resource, attaches it by
 * hand if asked, and passes it to bind.
 */
package com.velrato.feature_esim_setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemAvailableProfileHeaderBinding implements ViewBinding {

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
    @NonNull
    public final TextView rootView;

    /**
     * The parameter headerText is stored in the field rootView, so the binding's only view and its
     * root are one and the same TextView.
     */
    public ItemAvailableProfileHeaderBinding(@NonNull final TextView headerText) {
        super();
        this.rootView = headerText;
    }

    @NonNull
    public static ItemAvailableProfileHeaderBinding bind(@NonNull final View view) {
        // A null view throws NullPointerException with the message rootView. A non-null root that
        // is not a TextView fails on the cast below with ClassCastException.
        if (view != null) {
            return new ItemAvailableProfileHeaderBinding((TextView)view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemAvailableProfileHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAvailableProfileHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflation never attaches. A true attachToParent with a null parent fails at addView, and
        // bind still runs on the new view either way.
        final View inflate = layoutInflater.inflate(2131624127, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
