/*
 * Gives typed, final references to twenty views of one inflated layout, so callers reach them
 * without their own lookups. One inflate overload creates the tree from a fixed layout resource
 * and hands its root to bind. Bind looks up each required child by id, stops at the first one that
 * is absent and throws with that view's resource name. If every child is found, bind builds the
 * binding through the constructor. Because every field is set once, a binding stays tied to the
 * one tree it was bound to, and a newly inflated tree needs its own bind call.
 */
package com.velrato.feature_second_phone_chats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;

import eightbitlab.com.blurview.BlurView;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing this
 * layout's concrete type.
 */
public final class FragmentChatDetailsBinding implements ViewBinding {
  /**
   * The root of the bound tree, which getRoot returns. Bind only accepts a root that is a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addContactImage;

  @NonNull
  public final BlurView attachmentsBar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final LinearLayout fragmentToolbar;

  @NonNull
  public final TextView headerStatusText;

  @NonNull
  public final TextView headerText;

  /**
   * This field is typed as plain View, so a caller who needs methods of a more specific view type
   * must cast it.
   */
  @NonNull
  public final View imageView2;

  @NonNull
  public final EsimLoaderView loadingView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView messageMicButton;

  @NonNull
  public final EditText meyEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView showButton;

  @NonNull
  public final ImageView showPasswordImage;

  @NonNull
  public final TextView showStatusText;

  @NonNull
  public final ImageView statusImageview;

  @NonNull
  public final View toolbarDiv;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Stores the views exactly as given, with no checks. Bind verifies that each view exists before
   * calling this, so a direct caller takes on that duty.
   */
  public FragmentChatDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addContactImage, @NonNull BlurView attachmentsBar,
      @NonNull ImageView backgroundImage, @NonNull RecyclerView contentRecycler,
      @NonNull LinearLayout fragmentToolbar, @NonNull TextView headerStatusText,
      @NonNull TextView headerText, @NonNull View imageView2, @NonNull EsimLoaderView loadingView,
      @NonNull EditText messageEditText, @NonNull TextView messageMicButton,
      @NonNull EditText meyEditText, @NonNull RecyclerView recyclerView,
      @NonNull TextView showButton, @NonNull ImageView showPasswordImage,
      @NonNull TextView showStatusText, @NonNull ImageView statusImageview,
      @NonNull View toolbarDiv, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.addContactImage = addContactImage;
    this.attachmentsBar = attachmentsBar;
    this.backgroundImage = backgroundImage;
    this.contentRecycler = contentRecycler;
    this.fragmentToolbar = fragmentToolbar;
    this.headerStatusText = headerStatusText;
    this.headerText = headerText;
    this.imageView2 = imageView2;
    this.loadingView = loadingView;
    this.messageEditText = messageEditText;
    this.messageMicButton = messageMicButton;
    this.meyEditText = meyEditText;
    this.recyclerView = recyclerView;
    this.showButton = showButton;
    this.showPasswordImage = showPasswordImage;
    this.showStatusText = showStatusText;
    this.statusImageview = statusImageview;
    this.toolbarDiv = toolbarDiv;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentChatDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, and id still holds the id that failed.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = 2131427616;
      // findChildViewById searches beneath rootView, and null means no view with this id is there.
      // The assignment casts to the declared type, so a view of a different type fails with
      // ClassCastException rather than null.
      ImageView addContactImage = ViewBindings.findChildViewById(rootView, id);
      if (addContactImage == null) {
        break missingId;
      }

      // The lookups run in this fixed order. When several views are missing, only the first one
      // reached in this order is named in the exception.
      id = 2131427651;
      BlurView attachmentsBar = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsBar == null) {
        break missingId;
      }

      id = 2131427808;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131427812;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = 2131428007;
      LinearLayout fragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbar == null) {
        break missingId;
      }

      id = 2131428012;
      TextView headerStatusText = ViewBindings.findChildViewById(rootView, id);
      if (headerStatusText == null) {
        break missingId;
      }

      id = 2131428141;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131428329;
      View imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131428362;
      EsimLoaderView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131428467;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = 2131428527;
      TextView messageMicButton = ViewBindings.findChildViewById(rootView, id);
      if (messageMicButton == null) {
        break missingId;
      }

      id = 2131428797;
      EditText meyEditText = ViewBindings.findChildViewById(rootView, id);
      if (meyEditText == null) {
        break missingId;
      }

      id = 2131428800;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131428826;
      TextView showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = 2131428900;
      ImageView showPasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordImage == null) {
        break missingId;
      }

      id = 2131428908;
      TextView showStatusText = ViewBindings.findChildViewById(rootView, id);
      if (showStatusText == null) {
        break missingId;
      }

      id = 2131428917;
      ImageView statusImageview = ViewBindings.findChildViewById(rootView, id);
      if (statusImageview == null) {
        break missingId;
      }

      id = 2131429017;
      View toolbarDiv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDiv == null) {
        break missingId;
      }

      id = 2131429148;
      // Bind succeeds only if titleText and contentBarrier below both exist, although the binding
      // keeps no field for either. Removing either one from the layout makes every bind call
      // throw.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131429167;
      Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = 2131429168;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all children are found. A root of another
      // type therefore still fails here, with ClassCastException.
      return new FragmentChatDetailsBinding((ConstraintLayout) rootView, addContactImage,
          attachmentsBar, backgroundImage, contentRecycler, fragmentToolbar, headerStatusText,
          headerText, imageView2, loadingView, messageEditText, messageMicButton, meyEditText,
          recyclerView, showButton, showPasswordImage, showStatusText, statusImageview, toolbarDiv,
          toolbarLayout);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    // If the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach. The root gets no layout params from a parent, and the
    // caller must add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies layout params, but inflate
    // returns the layout's own root instead of the parent, and bind needs that root.
    View root = inflater.inflate(2131624039, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
