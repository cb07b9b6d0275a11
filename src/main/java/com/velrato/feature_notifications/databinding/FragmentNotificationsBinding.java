/*
 * Holds typed references to the child views of the notifications screen layout, so callers need
 * not look them up by id. Either inflate method builds the view tree from the layout resource and
 * hands its root to bind. bind finds each required child by id, then either returns a binding
 * holding them or throws naming the first id it could not find. The fields are final and set once,
 * and getRoot returns the ConstraintLayout under which the others were found.
 */
package com.velrato.feature_notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final EsimLoaderView loaderView;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final View screenDivider;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores the given views as they are; bind calls it only after every lookup has returned a
   * non-null view.
   */
  public FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout emptyStateLayout, @NonNull EsimLoaderView loaderView,
      @NonNull RecyclerView notificationsList, @NonNull TextView emptyStateTitle,
      @NonNull View screenDivider, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.contentLayout = contentLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyStateTitle = emptyStateTitle;
    this.loaderView = loaderView;
    this.notificationsList = notificationsList;
    this.screenDivider = screenDivider;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the layout file are not built for any
    // container and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // done separately below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(2131624074, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id just tried,
    // which is why id is assigned before each lookup.
    missingId: {
      id = 2131427616;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = 2131427993;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131428007;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = 2131428362;
      EsimLoaderView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = 2131428800;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = 2131428826;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = 2131429017;
      View screenDivider = ViewBindings.findChildViewById(rootView, id);
      if (screenDivider == null) {
        break missingId;
      }

      id = 2131429066;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131429138;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This child is only tested for presence, but a layout lacking it still makes bind throw.
      id = 2131429169;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when every child was found.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, backArrow,
          contentLayout, emptyStateLayout, loaderView, notificationsList, emptyStateTitle,
          screenDivider, swipeRefresh);
    }
    // Reached only through a break. The resource name of the failing id goes into the message of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
