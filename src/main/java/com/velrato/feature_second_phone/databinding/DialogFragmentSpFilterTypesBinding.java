/*
 * View binding for the filter-types dialog layout. inflate builds the layout and then calls bind,
 * which looks up each required child by resource id in a fixed order. bind throws as soon as one
 * child is missing, naming that child's resource. Only the image view and recycler view are kept,
 * next to the root; the other lookups only confirm that those views are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentSpFilterTypesBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final RecyclerView recyclerView;

   /**
    * All arguments are required. Callers normally go through bind or inflate, which verify each
    * view before building the binding.
    */
   public DialogFragmentSpFilterTypesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
   }

   @NonNull
   public static DialogFragmentSpFilterTypesBinding bind(@NonNull View rootView) {
      // id always holds the view currently being looked up. If a lookup returns null, the code
      // falls through to the error with the id that failed.
      int id = 2131427951;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, 2131427951);
      if (imageView != null) {
         id = 2131429138;
         // The TextView and Barrier are looked up but not stored. Their absence still makes bind
         // throw.
         TextView textView = (TextView)ViewBindings.findChildViewById(rootView, 2131429138);
         if (textView != null) {
            id = 2131429165;
            Barrier barrier = (Barrier)ViewBindings.findChildViewById(rootView, 2131429165);
            if (barrier != null) {
               id = 2131429209;
               RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131429209);
               if (recyclerView != null) {
                  // The root must be a ConstraintLayout; any other root type throws
                  // ClassCastException here.
                  return new DialogFragmentSpFilterTypesBinding((ConstraintLayout)rootView, imageView, recyclerView);
               }
            }
         }
      }

      // getResourceName turns the failed id into its full resource name, so the message names the
      // missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogFragmentSpFilterTypesBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root gets no layout params from a container.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DialogFragmentSpFilterTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the inflater can build layout params from it, while attachToRoot
      // is false so that attaching stays under this method's control. When attachToParent is true,
      // parent must be non-null.
      View root = inflater.inflate(2131624012, parent, false);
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
