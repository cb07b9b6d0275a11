package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.databinding.ViewEmptySearchBinding;
import com.velrato.core_resources.widgets.ErrorView;
import com.velrato.core_resources.widgets.EsimLoaderView;

/**
 * View binding for the countries-for-platform screen. bind verifies seven required children in
 * order and stops at the first missing one, throwing with that view's resource name. Four are
 * stored: the error view, the loader view, the recycler view, and a nested ViewEmptySearchBinding
 * for the included empty-search layout. Two image views and a fragment container are checked only
 * for presence, so removing any of them from the layout makes bind fail even though nothing reads
 * them. inflate always finishes through bind.
 */
public final class FragmentSpCountriesForPlatformBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ErrorView errorView;
   @NonNull
   public final EsimLoaderView loaderView;
   @NonNull
   public final ViewEmptySearchBinding emptySearchBinding;
   @NonNull
   public final RecyclerView recyclerView;

   /**
    * Arguments are stored in the same order they are declared.
    */
   public FragmentSpCountriesForPlatformBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorView errorView, @NonNull EsimLoaderView loaderView, @NonNull ViewEmptySearchBinding emptySearchBinding, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.errorView = errorView;
      this.loaderView = loaderView;
      this.emptySearchBinding = emptySearchBinding;
      this.recyclerView = recyclerView;
   }

   @NonNull
   public static FragmentSpCountriesForPlatformBinding bind(@NonNull View rootView) {
      // id is updated before each lookup, so whichever view is first missing is the one named in
      // the message.
      int id = 2131428013;
      ErrorView errorView = (ErrorView)ViewBindings.findChildViewById(rootView, 2131428013);
      if (errorView != null) {
         id = 2131428169;
         // Checked only for presence; it is not stored.
         ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, 2131428169);
         if (imageView != null) {
            id = 2131428242;
            // Also checked only for presence; a layout without this container fails at this point.
            FragmentContainerView containerView = (FragmentContainerView)ViewBindings.findChildViewById(rootView, 2131428242);
            if (containerView != null) {
               id = 2131428362;
               EsimLoaderView loaderView = (EsimLoaderView)ViewBindings.findChildViewById(rootView, 2131428362);
               if (loaderView != null) {
                  id = 2131428550;
                  // Found as a plain View because it roots an included layout. Its children are
                  // validated by ViewEmptySearchBinding.bind.
                  View emptySearchView = ViewBindings.findChildViewById(rootView, 2131428550);
                  if (emptySearchView != null) {
                     ViewEmptySearchBinding emptySearchBinding = ViewEmptySearchBinding.bind(emptySearchView);
                     id = 2131428800;
                     RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131428800);
                     if (recyclerView != null) {
                        id = 2131428848;
                        // The last presence check. For example, if all six earlier views are found
                        // and this one is missing, id holds this view's id and the exception names
                        // it.
                        ImageView secondImageView = (ImageView)ViewBindings.findChildViewById(rootView, 2131428848);
                        if (secondImageView != null) {
                           // The root must be a ConstraintLayout, or this cast throws
                           // ClassCastException.
                           return new FragmentSpCountriesForPlatformBinding((ConstraintLayout)rootView, errorView, loaderView, emptySearchBinding, recyclerView);
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName converts the failed id into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentSpCountriesForPlatformBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no container layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentSpCountriesForPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so layout params can be built, while attachToRoot stays false and
      // attaching happens below. When attachToParent is true, parent must not be null.
      View root = inflater.inflate(2131624093, parent, false);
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
