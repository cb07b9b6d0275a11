package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velrato.feature_second_phone.R;

import com.velrato.core_resources.databinding.ViewEmptySearchBinding;
import com.velrato.core_resources.widgets.ErrorView;
import com.velrato.core_resources.widgets.EsimLoaderView;

/**
 * View binding for the second-phone numbers screen, the largest layout in this group. bind checks
 * sixteen required children one after another. Each success moves to the next lookup, and the
 * first miss throws, naming that view's resource. Thirteen checked views are kept as fields, along
 * with a nested ViewEmptySearchBinding for the included empty-search layout. The fragment
 * container and a second image view are checked but not stored. inflate always finishes with bind,
 * so an inflated binding has either all of these views or throws.
 */
public final class FragmentSecondPhoneNumbersBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * Kept as a plain View, so callers get no more specific type for it.
    */
   @NonNull
   public final View contentView;
   @NonNull
   public final ErrorView errorView;
   @NonNull
   public final ImageView imageView;
   @NonNull
   public final EsimLoaderView loaderView;
   @NonNull
   public final ViewEmptySearchBinding emptySearchBinding;
   /**
    * A ConstraintLayout Group; setting its visibility applies to the views it references in the
    * layout.
    */
   @NonNull
   public final Group group;
   @NonNull
   public final RecyclerView phoneRecyclerView;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final LinearLayout buttonsLayout;
   @NonNull
   public final RecyclerView optionRecyclerView;
   @NonNull
   public final TextView footerText;
   /**
    * Filled from the first lookup in bind. It is a different view from phoneRecyclerView and
    * optionRecyclerView.
    */
   @NonNull
   public final RecyclerView recyclerView;
   /**
    * The numbers' loading shimmer.
    */
   @NonNull
   public final ShimmerFrameLayout shimmerView;

   /**
    * Parameter order does not follow field order; recyclerView comes straight after the root.
    * Three RecyclerView parameters and three TextView parameters share types, so swapping any of
    * them still compiles but binds the wrong view.
    */
   public FragmentSecondPhoneNumbersBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull View contentView, @NonNull ErrorView errorView, @NonNull ImageView imageView, @NonNull EsimLoaderView loaderView, @NonNull ViewEmptySearchBinding emptySearchBinding, @NonNull Group group, @NonNull RecyclerView phoneRecyclerView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LinearLayout buttonsLayout, @NonNull RecyclerView optionRecyclerView, @NonNull TextView footerText, @NonNull ShimmerFrameLayout shimmerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.contentView = contentView;
      this.errorView = errorView;
      this.imageView = imageView;
      this.loaderView = loaderView;
      this.emptySearchBinding = emptySearchBinding;
      this.group = group;
      this.phoneRecyclerView = phoneRecyclerView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.buttonsLayout = buttonsLayout;
      this.optionRecyclerView = optionRecyclerView;
      this.footerText = footerText;
      this.shimmerView = shimmerView;
   }

   @NonNull
   public static FragmentSecondPhoneNumbersBinding bind(@NonNull View rootView) {
      // id always holds the view currently being looked up, so the error names the first view that
      // is missing.
      int id = 2131427835;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131427835);
      if (recyclerView != null) {
         id = 2131427941;
         View contentView = ViewBindings.findChildViewById(rootView, 2131427941);
         if (contentView != null) {
            id = 2131428013;
            ErrorView errorView = (ErrorView)ViewBindings.findChildViewById(rootView, 2131428013);
            if (errorView != null) {
               id = 2131428119;
               ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, 2131428119);
               if (imageView != null) {
                  id = 2131428242;
                  // Checked only for presence; it is not passed to the constructor.
                  FragmentContainerView containerView = (FragmentContainerView)ViewBindings.findChildViewById(rootView, 2131428242);
                  if (containerView != null) {
                     id = 2131428362;
                     EsimLoaderView loaderView = (EsimLoaderView)ViewBindings.findChildViewById(rootView, 2131428362);
                     if (loaderView != null) {
                        id = 2131428550;
                        // Found as a plain View because it roots an included layout.
                        // ViewEmptySearchBinding.bind wraps it and takes care of that layout's own
                        // children.
                        View emptySearchView = ViewBindings.findChildViewById(rootView, 2131428550);
                        if (emptySearchView != null) {
                           ViewEmptySearchBinding emptySearchBinding = ViewEmptySearchBinding.bind(emptySearchView);
                           id = 2131428586;
                           Group group = (Group)ViewBindings.findChildViewById(rootView, 2131428586);
                           if (group != null) {
                              id = 2131428597;
                              RecyclerView phoneRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131428597);
                              if (phoneRecyclerView != null) {
                                 id = 2131428677;
                                 TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, 2131428677);
                                 if (titleText != null) {
                                    id = 2131428848;
                                    // Checked only for presence. For example, if every view up to
                                    // titleText is found and this one is missing, id was last set
                                    // to this view's id, so the message names it even though the
                                    // binding never keeps it.
                                    ImageView secondImageView = (ImageView)ViewBindings.findChildViewById(rootView, 2131428848);
                                    if (secondImageView != null) {
                                       id = 2131429011;
                                       TextView subtitleText = (TextView)ViewBindings.findChildViewById(rootView, 2131429011);
                                       if (subtitleText != null) {
                                          id = 2131429012;
                                          LinearLayout buttonsLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131429012);
                                          if (buttonsLayout != null) {
                                             id = 2131429013;
                                             RecyclerView optionRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131429013);
                                             if (optionRecyclerView != null) {
                                                id = 2131429046;
                                                TextView footerText = (TextView)ViewBindings.findChildViewById(rootView, 2131429046);
                                                if (footerText != null) {
                                                   id = R.id.shimmer_view;
                                                   ShimmerFrameLayout shimmerView = (ShimmerFrameLayout)ViewBindings.findChildViewById(rootView, id);
                                                   if (shimmerView != null) {
                                                      // The root must be a ConstraintLayout, or this cast
                                                      // throws ClassCastException.
                                                      return new FragmentSecondPhoneNumbersBinding((ConstraintLayout)rootView, recyclerView, contentView, errorView, imageView, loaderView, emptySearchBinding, group, phoneRecyclerView, titleText, subtitleText, buttonsLayout, optionRecyclerView, footerText, shimmerView);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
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
   public static FragmentSecondPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so no container layout params apply.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static FragmentSecondPhoneNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the inflater can build layout params; attaching is done
      // below. When attachToParent is true, parent must be non-null.
      View root = inflater.inflate(2131624085, parent, false);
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
