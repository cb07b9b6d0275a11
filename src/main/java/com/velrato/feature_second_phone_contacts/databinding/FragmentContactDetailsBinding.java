/*
 * Gives typed access to the fragment_contact_details layout, the largest holder here. It exposes
 * the root plus fifteen views: name, status, phone, email, address, birthday, count and footer
 * texts, three images, a notes frame, a Group, a history RecyclerView and a divider. inflate
 * builds the tree and defers to bind. bind requires nineteen ids in a fixed order and stops at the
 * first one absent, reporting its resource name. Several required ids back no field, and some
 * fields come from ids with other names, so the layout ids and not the field names decide which
 * view a field points to.
 */
package com.velrato.feature_second_phone_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_contacts.R;

public final class FragmentContactDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final FrameLayout notesContainer;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  /**
   * Sixteen arguments in a fixed order. Swapping two with the same type, such as the TextViews,
   * compiles but binds the wrong views, so keep this order in step with the call in bind.
   */
  public FragmentContactDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameText, @NonNull TextView statusText, @NonNull ImageView avatarImage,
      @NonNull TextView phoneText, @NonNull TextView emailText, @NonNull TextView addressText,
      @NonNull ImageView callIcon, @NonNull ImageView homeIcon,
      @NonNull FrameLayout notesContainer, @NonNull TextView birthdayText,
      @NonNull Group detailsGroup, @NonNull RecyclerView historyList,
      @NonNull TextView countText, @NonNull View divider, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.statusText = statusText;
    this.avatarImage = avatarImage;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.callIcon = callIcon;
    this.homeIcon = homeIcon;
    this.notesContainer = notesContainer;
    this.birthdayText = birthdayText;
    this.detailsGroup = detailsGroup;
    this.historyList = historyList;
    this.countText = countText;
    this.divider = divider;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below; passing parent here only supplies layout params, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.velrato.feature_second_phone_contacts.R.layout.fragment_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id is reported when several are missing.
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // avatarImage is bound to the view with the backIcon id.
      id = R.id.backIcon;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // barrier1 and space3, like barrier2 below, are only checked for presence and are not
      // stored.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      // The helpIcon view is required and held in backIcon2, but it is not passed to the holder.
      ImageView backIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (backIcon2 == null) {
        break missingId;
      }

      id = R.id.callIcon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      // notesContainer is filled from the listContainer id.
      id = R.id.listContainer;
      FrameLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.birthdayText;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      // Group is a ConstraintLayout helper that is not itself drawn; it is still required to
      // exist.
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      // The title view is required but not kept; footerText is a separate view with its own id.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Only reached after all nineteen lookups succeed. The root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentContactDetailsBinding((ConstraintLayout) rootView, nameText, statusText,
          avatarImage, phoneText, emailText, addressText, callIcon, homeIcon, notesContainer,
          birthdayText, detailsGroup, historyList, countText, divider, footerText);
    }
    // id still holds the failed lookup. Example: if only statusText is absent, the message names
    // statusText and nothing after it is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
