/*
 * Binds a header layout that contains a search area: inflate turns a layout resource into a view
 * tree, bind looks up each required child by resource ID, and the constructor stores the views it
 * found in public final fields. The nested search area is bound by calling
 * ViewHeaderSearchBinding.bind on its own child view, so that child must contain every view that
 * class requires. Every lookup must succeed before an object is built. The first lookup that fails
 * ends binding with a NullPointerException naming that ID.
 */
package com.velrato.widget_header_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHeaderSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  /**
   * Holds a nested binding rather than a view. Its root is the child that bind finds under the
   * search ID.
   */
  @NonNull
  public final ViewHeaderSearchBinding headerSearch;

  @NonNull
  public final ImageView leftIcon;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view the layout lists as a
   * member of the group.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView filterIcon;

  /**
   * The parameter order differs from the field order. The call in bind passes arguments in this
   * parameter order, so reordering the parameters means that call must change too.
   */
  public FragmentHeaderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearIcon, @NonNull ImageView rightIcon, @NonNull ImageView leftIcon,
      @NonNull ViewHeaderSearchBinding headerSearch, @NonNull View divider,
      @NonNull Group contentGroup, @NonNull TextView titleText, @NonNull ImageView filterIcon) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.headerSearch = headerSearch;
    this.leftIcon = leftIcon;
    this.contentGroup = contentGroup;
    this.divider = divider;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.filterIcon = filterIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching during inflate would return the
    // parent instead of the layout root. Attaching is done by hand below, so bind still receives
    // the inflated root.
    View root = inflater.inflate(2131624070, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeaderSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor and reach the shared error
    // path, with id still holding the ID that failed. For example, if the right icon is missing,
    // the first two checks pass, id holds the third ID tried, and the message names that resource.
    missingId: {
      id = 2131427616;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131427997;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = 2131428102;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131428869;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131428870;
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      // If the nested view lacks one of its own required children, this call throws its own
      // NullPointerException before the lookups below run.
      ViewHeaderSearchBinding headerSearch = ViewHeaderSearchBinding.bind(search);

      id = 2131429017;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131429141;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131429143;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.velrato.app.R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException.
      return new FragmentHeaderSearchBinding((ConstraintLayout) rootView, clearIcon, rightIcon, leftIcon, headerSearch, separator, group, tvTitle, filterIcon);
    }
    // Reached only after a failed lookup. getResourceName turns the numeric ID into its resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
