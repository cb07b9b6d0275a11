/*
 * Gives typed access to a layout that shows a plan list, a loader, an overlay, a message and a
 * background image. inflate builds the tree and hands its root to bind, which looks up six child
 * ids in order and stops at the first missing one. Five of the found views go to the constructor
 * and are exposed as final fields. The back image is checked but not kept. A tree missing any
 * checked id raises a NullPointerException naming that id, so no half-filled binding is ever
 * returned.
 */
package com.velrato.feature_buy_mobile_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;

public final class FragmentRegionPlansBinding implements ViewBinding {

    /**
     * Private, so the root is read only through getRoot; bind stores the layout root here after
     * casting it to ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final EsimLoaderView loaderView;
    @NonNull
    public final RecyclerView plansList;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView messageText;

    public FragmentRegionPlansBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ImageView backgroundImage,
        @NonNull final EsimLoaderView loaderView,
        @NonNull final RecyclerView plansList,
        @NonNull final View overlayView,
        @NonNull final TextView messageText
    ) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.loaderView = loaderView;
        this.plansList = plansList;
        this.overlayView = overlayView;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegionPlansBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegionPlansBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        // attachToRoot is false, so the result is the layout root itself; attaching, if asked,
        // happens on the next line and needs a non-null parent.
        final View root = inflater.inflate(2131624083, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegionPlansBinding bind(@NonNull final View rootView) {
        // Holds the id of the lookup in progress, so after a break the error names exactly that
        // view.
        int id;
        // Leaving this block reports the id of the first missing view.
        missingId: {
            id = 2131427616;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = 2131427941;
            // Required for bind to succeed, yet not passed to the constructor.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = 2131428362;
            // Assigning the generic lookup result to EsimLoaderView throws ClassCastException if
            // the view under this id is of another type.
            EsimLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = 2131428800;
            RecyclerView plansList = ViewBindings.findChildViewById(rootView, id);
            if (plansList == null) {
                break missingId;
            }

            id = 2131429017;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = 2131429143;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Argument order matches the constructor's parameter order; the cast needs a
            // ConstraintLayout root.
            return new FragmentRegionPlansBinding((ConstraintLayout) rootView, backgroundImage, loaderView, plansList, overlayView, messageText);
        }
        // Only a break leads here, so id is the first of the six that was not found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
