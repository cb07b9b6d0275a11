package com.velrato.feature_second_phone.databinding;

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

import com.velrato.core_resources.databinding.ViewEmptySearchBinding;
import com.velrato.core_resources.widgets.ErrorView;
import com.velrato.core_resources.widgets.EsimLoaderView;

/**
 * View binding for the second-phone countries screen. bind looks up six required children in a
 * fixed order and stops at the first one missing. It then throws, naming that view's resource. The
 * empty-search area is an included layout, so it is wrapped in its own ViewEmptySearchBinding
 * instead of being kept as a plain view. inflate builds the layout and always ends in bind, so
 * every inflated binding has passed the same checks.
 */
public final class FragmentNorteRelBinding implements ViewBinding {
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
   @NonNull
   public final TextView textView;

   /**
    * The parameter order differs from the field order; textView comes right after the root.
    */
   public FragmentNorteRelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull ErrorView errorView, @NonNull EsimLoaderView loaderView, @NonNull ViewEmptySearchBinding emptySearchBinding, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.textView = textView;
      this.errorView = errorView;
      this.loaderView = loaderView;
      this.emptySearchBinding = emptySearchBinding;
      this.recyclerView = recyclerView;
   }

   @NonNull
   public static FragmentNorteRelBinding bind(@NonNull View rootView) {
      // The id is updated before each lookup. For example, if the text and error views are found
      // but the image view is missing, the exception names the image view's resource.
      int id = 2131427912;
      TextView textView = (TextView)ViewBindings.findChildViewById(rootView, 2131427912);
      if (textView != null) {
         id = 2131428013;
         ErrorView errorView = (ErrorView)ViewBindings.findChildViewById(rootView, 2131428013);
         if (errorView != null) {
            id = 2131428169;
            // Looked up only to confirm the view is present; it is not kept in the binding.
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, 2131428169);
            if (imageView != null) {
               id = 2131428362;
               EsimLoaderView loaderView = (EsimLoaderView)ViewBindings.findChildViewById(rootView, 2131428362);
               if (loaderView != null) {
                  id = 2131428550;
                  // Found as a plain View because it is the root of an included layout. Its
                  // children are checked by ViewEmptySearchBinding.bind, not by this method.
                  View emptySearchView = ViewBindings.findChildViewById(rootView, 2131428550);
                  if (emptySearchView != null) {
                     ViewEmptySearchBinding emptySearchBinding = ViewEmptySearchBinding.bind(emptySearchView);
                     id = 2131428800;
                     RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131428800);
                     if (recyclerView != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new FragmentNorteRelBinding((ConstraintLayout)rootView, textView, errorView, loaderView, emptySearchBinding, recyclerView);
                     }
                  }
               }
            }
         }
      }

      // getResourceName reports the full name for the id left over from the last failed lookup.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static FragmentNorteRelBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so no container supplies layout params.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentNorteRelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so that bind always sees the inflated root itself. When
      // attachToParent is true, parent must not be null, since it is used directly below.
      View root = inflater.inflate(2131624084, parent, false);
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
