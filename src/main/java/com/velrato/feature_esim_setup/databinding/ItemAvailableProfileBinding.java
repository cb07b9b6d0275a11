/*
 * Binds a ConstraintLayout-rooted tree to a PorterShapeImageView and four TextViews. The root
 * itself is also kept as rootLayout. bind checks six ids in a fixed nested order, drops the first
 * result, and throws naming the first missing id. inflate builds the tree from a layout resource
 * and always returns through bind.
 */
package com.velrato.feature_esim_setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class ItemAvailableProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
    @NonNull
    public final PorterShapeImageView avatarImage;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView valueText;

    /**
     * Unlike the other bindings here, the root is stored, as rootLayout. Four parameters are
     * TextView, so the positional order used by bind (nameText, then detailText, statusText and
     * valueText after the image) must be kept; a swap still compiles but mislabels views.
     */
    public ItemAvailableProfileBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final TextView nameText, @NonNull final PorterShapeImageView avatarImage, @NonNull final TextView detailText, @NonNull final TextView statusText, @NonNull final TextView valueText) {
        super();
        this.rootView = rootLayout;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.detailText = detailText;
        this.statusText = statusText;
        this.valueText = valueText;
    }

    /**
     * Each kept lookup is cast on assignment, so a view of the wrong class throws
     * ClassCastException rather than the missing-view message.
     */
    @NonNull
    public static ItemAvailableProfileBinding bind(@NonNull final View view) {
        // n2 keeps the id being looked up so a missing view can be named in the exception
        int n;
        int n2;
        n2 = (n = 2131427858);
        // This first view must exist but is not kept, so removing it from the layout still makes
        // bind throw.
        if (ViewBindings.findChildViewById(view, n) != null) {
            n2 = 2131427914;
            n = n2;
            final TextView textView = ViewBindings.findChildViewById(view, n);
            if (textView != null) {
                n2 = 2131428282;
                n = n2;
                final PorterShapeImageView porterShapeImageView = ViewBindings.findChildViewById(view, n);
                if (porterShapeImageView != null) {
                    n2 = 2131428582;
                    n = n2;
                    final TextView textView2 = ViewBindings.findChildViewById(view, n);
                    if (textView2 != null) {
                        n2 = 2131428724;
                        n = n2;
                        final TextView textView3 = ViewBindings.findChildViewById(view, n);
                        if (textView3 != null) {
                            n2 = 2131428770;
                            n = n2;
                            final TextView textView4 = ViewBindings.findChildViewById(view, n);
                            if (textView4 != null) {
                                // The root is cast to ConstraintLayout after all six checks pass.
                                // The same object becomes rootLayout, so rootLayout is always the
                                // view passed in.
                                return new ItemAvailableProfileBinding((ConstraintLayout)view, textView, porterShapeImageView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Reports the id in n2. For example, if the image lookup for 2131428282 returns null, the
        // message names that resource and the three later ids go unchecked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n2)));
    }

    @NonNull
    public static ItemAvailableProfileBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAvailableProfileBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflation never attaches here. The parent only supplies layout params, and a true
        // attachToParent with a null parent fails at addView.
        final View inflate = layoutInflater.inflate(2131624125, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
