/*
 * Binds a layout whose root is itself the only view of interest, a LinearLayout. There are no
 * child lookups. bind only checks for null and casts the root, and inflate builds the tree from a
 * layout resource, attaches it by hand if asked, and passes it to bind.
 */
package com.velrato.feature_esim_setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemAvailableProfileBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
    @NonNull
    public final LinearLayout rootLayout;

    public ItemAvailableProfileBtnBinding(@NonNull final LinearLayout rootLayout) {
        super();
        this.rootView = rootLayout;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemAvailableProfileBtnBinding bind(@NonNull final View view) {
        // A null view throws NullPointerException with the message rootView, even though the
        // parameter is annotated @NonNull.
        if (view != null) {
            // With no children to check, a root that is not a LinearLayout is the only other way
            // for bind to fail, with ClassCastException here.
            return new ItemAvailableProfileBtnBinding((LinearLayout)view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemAvailableProfileBtnBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAvailableProfileBtnBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent true needs a non-null parent, or addView throws. When it is false, the
        // parent only sets the root's layout params.
        final View inflate = layoutInflater.inflate(2131624126, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
