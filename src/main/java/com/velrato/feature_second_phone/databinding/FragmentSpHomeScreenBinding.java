/*
 * Binds the fragment_sp_home_screen layout to typed fields in the same way. An inflate method
 * produces the root and hands it to bind, or a caller passes an existing root to bind directly.
 * bind checks two views it does not keep, then looks up and keeps seven more in a fixed order. It
 * either builds the instance or throws, naming the first id that was not found.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone.R;
import com.velrato.feature_second_phone_bottom_bar.BottomBarSP;

public final class FragmentSpHomeScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout phoneSelectContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final FrameLayout topFrame;

  /**
   * Declared as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BottomBarSP bottomBar;

  /**
   * The parameter named rootView is stored as rootLayout. Nothing is checked here, so bypassing
   * bind means supplying every view by hand.
   */
  public FragmentSpHomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomFrame, @NonNull FragmentContainerView fragmentContainer,
      @NonNull RecyclerView recyclerList, @NonNull FrameLayout topFrame,
      @NonNull View dividerView, @NonNull ConstraintLayout contentLayout,
      @NonNull BottomBarSP bottomBar, @NonNull FrameLayout phoneSelectContainer) {
    this.phoneSelectContainer = phoneSelectContainer;
    this.rootLayout = rootView;
    this.bottomFrame = bottomFrame;
    this.fragmentContainer = fragmentContainer;
    this.recyclerList = recyclerList;
    this.topFrame = topFrame;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSpHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind requires; parent
    // only shapes its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_sp_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpHomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first view missing in this
    // order, even if later ones are missing too.
    missingId: {
      // Some views are only required to exist in the layout and are not kept as fields.
      id = 2131427941;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428138;
      // Checked for presence only. The fragmentContainer field kept below comes from a different
      // id, so the layout must hold both container views.
      if ((FragmentContainerView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428150;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = 2131428241;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131428588;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131428688;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = 2131428689;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131428690;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131428973;
      BottomBarSP bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.phone_select_container;
      FrameLayout phoneSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneSelectContainer == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout. Any other root type
      // fails here with a ClassCastException instead of the missing-view message.
      return new FragmentSpHomeScreenBinding((ConstraintLayout) rootView, bottomFrame,
          fragmentContainer, recyclerList, topFrame, dividerView, contentLayout, bottomBar, phoneSelectContainer);
    }
    // Only reached by a break. The failing id is turned into its resource name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
