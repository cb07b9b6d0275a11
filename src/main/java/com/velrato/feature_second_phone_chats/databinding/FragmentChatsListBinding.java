/*
 * Gives typed, final references to seven child views of one inflated layout, whose root must be a
 * ConstraintLayout. An inflate overload inflates the fixed layout resource and passes the root to
 * bind. Bind finds the children by id in a fixed order and throws on the first one that is
 * missing. Otherwise it hands all of them to the constructor.
 */
package com.velrato.feature_second_phone_chats.databinding;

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

public final class FragmentChatsListBinding implements ViewBinding {
  /**
   * Unlike the other fields this one is private, so code outside reaches the root only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatsListHeader;

  @NonNull
  public final LinearLayout emptyChatsListContainer;

  @NonNull
  public final EsimLoaderView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView showStatusText;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final SwipeRefreshLayout toolbarRefresh;

  /**
   * Assigns the views without checking them. Bind is the path that guarantees each one was found.
   */
  public FragmentChatsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatsListHeader, @NonNull LinearLayout emptyChatsListContainer,
      @NonNull EsimLoaderView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView showStatusText, @NonNull LinearLayout toolbarLayout,
      @NonNull SwipeRefreshLayout toolbarRefresh) {
    this.rootView = rootView;
    this.chatsListHeader = chatsListHeader;
    this.emptyChatsListContainer = emptyChatsListContainer;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.showStatusText = showStatusText;
    this.toolbarLayout = toolbarLayout;
    this.toolbarRefresh = toolbarRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentChatsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block, and id holds the id that was not
    // found. Only a complete set of lookups reaches the return.
    missingId: {
      id = 2131427941;
      // addButton must be present for bind to succeed, although the binding does not store it.
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = 2131427993;
      LinearLayout chatsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatsListHeader == null) {
        break missingId;
      }

      id = 2131428007;
      LinearLayout emptyChatsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatsListContainer == null) {
        break missingId;
      }

      id = 2131428362;
      EsimLoaderView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131428800;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131428826;
      TextView showStatusText = ViewBindings.findChildViewById(rootView, id);
      if (showStatusText == null) {
        break missingId;
      }

      id = 2131428962;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131429067;
      SwipeRefreshLayout toolbarRefresh = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRefresh == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last. A root of another type fails with
      // ClassCastException even when every child exists.
      return new FragmentChatsListBinding((ConstraintLayout) rootView, chatsListHeader,
          emptyChatsListContainer, loadingView, recyclerView, showStatusText, toolbarLayout,
          toolbarRefresh);
    }
    // The message names the view by its resource name, not by the raw integer. An id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller positions the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so the call returns the layout's root, which
    // bind requires, while a non-null parent still shapes its layout params.
    View root = inflater.inflate(2131624040, parent, false);
    // attachToParent set to true with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
