package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding for the choose-by screen, a title, tab row, subtitle and ViewPager2 inside a
 * ConstraintLayout. bind checks five required children in a fixed order, keeps four of them, and
 * throws naming the first one missing. The first lookup is a fragment container that is checked
 * but not stored. inflate builds the layout and then runs bind, so a binding only exists once
 * every check has passed.
 */
public final class FragmentSpChooseByBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final LinearLayout tabsLayout;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final ViewPager2 viewPager;

   /**
    * Arguments are stored as given. titleText and subtitleText share a type, so swapping them
    * still compiles.
    */
   public FragmentSpChooseByBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout tabsLayout, @NonNull TextView subtitleText, @NonNull ViewPager2 viewPager) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.tabsLayout = tabsLayout;
      this.subtitleText = subtitleText;
      this.viewPager = viewPager;
   }

   @NonNull
   public static FragmentSpChooseByBinding bind(@NonNull View rootView) {
      // id tracks the current lookup. For example, if the container is missing, the very first
      // check fails and the message names the container's resource.
      int id = 2131428242;
      // Checked only for presence; this view is not kept in the binding.
      FragmentContainerView containerView = (FragmentContainerView)ViewBindings.findChildViewById(rootView, 2131428242);
      if (containerView != null) {
         id = 2131429076;
         TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, 2131429076);
         if (titleText != null) {
            id = 2131429079;
            LinearLayout tabsLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131429079);
            if (tabsLayout != null) {
               id = 2131429086;
               TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, 2131429086);
               if (subtitleText != null) {
                  id = 2131429269;
                  ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(rootView, 2131429269);
                  if (viewPager != null) {
                     // The root must be a ConstraintLayout, or this cast throws
                     // ClassCastException.
                     return new FragmentSpChooseByBinding((ConstraintLayout)rootView, titleText, tabsLayout, subtitleText, viewPager);
                  }
               }
            }
         }
      }

      // getResourceName converts the id that failed into its full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentSpChooseByBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so no container layout params are applied.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentSpChooseByBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout params, and attaching is left to the check below. When
      // attachToParent is true, parent must be non-null.
      View root = inflater.inflate(2131624092, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
