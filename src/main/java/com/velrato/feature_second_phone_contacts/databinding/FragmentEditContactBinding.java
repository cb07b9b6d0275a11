/*
 * Binds the edit-contact screen: inflate builds the view tree from the fragment_edit_contact
 * layout and hands its root to bind. bind looks up each required child by id and either returns an
 * object holding direct references to them or throws, naming the first view it could not find.
 * Callers reach the header, name inputs, number list and action buttons through the public final
 * fields, and getRoot returns the ConstraintLayout to give back to the host. Every field is set
 * once in the constructor, so one instance stays tied to one inflated tree.
 */
package com.velrato.feature_second_phone_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_contacts.R;

public final class FragmentEditContactBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it by casting the inflated root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final ImageView addNumberButton;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final RecyclerView numbersList;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView saveButton;

  public FragmentEditContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TextView titleText, @NonNull View topDivider,
      @NonNull ImageView avatarImage, @NonNull TextView nameLabel, @NonNull View sectionDivider,
      @NonNull ImageView addNumberButton, @NonNull EditText firstNameInput,
      @NonNull EditText lastNameInput, @NonNull RecyclerView numbersList,
      @NonNull ImageView deleteButton, @NonNull View bottomDivider, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.avatarImage = avatarImage;
    this.nameLabel = nameLabel;
    this.sectionDivider = sectionDivider;
    this.addNumberButton = addNumberButton;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.numbersList = numbersList;
    this.deleteButton = deleteButton;
    this.bottomDivider = bottomDivider;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the layout root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, which is what bind
    // must receive; parent, if given, still supplies layout parameters, and any attach is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.fragment_edit_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, but the root itself must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentEditContactBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block past the return, straight to the throw below,
    // with id still holding the id that failed; the return runs only when all sixteen lookups
    // succeed.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.sectionDivider;
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.addNumberButton;
      ImageView addNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (addNumberButton == null) {
        break missingId;
      }

      // This view is looked up only to require it: if it is absent, bind fails even though no
      // field keeps it, and the same holds for lastNameContainer and topActionsIcon below.
      id = R.id.nameContainer;
      LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.firstNameInput;
      EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.lastNameContainer;
      LinearLayout lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      id = R.id.lastNameInput;
      EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.numbersList;
      RecyclerView numbersList = ViewBindings.findChildViewById(rootView, id);
      if (numbersList == null) {
        break missingId;
      }

      id = R.id.topActionsIcon;
      ImageView topActionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (topActionsIcon == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Thirteen child views plus the root are kept; the three lookups made only to require views
      // are dropped here.
      return new FragmentEditContactBinding((ConstraintLayout) rootView, headerLayout, titleText,
          topDivider, avatarImage, nameLabel, sectionDivider, addNumberButton, firstNameInput,
          lastNameInput, numbersList, deleteButton, bottomDivider, saveButton);
    }
    // Reached only through break. Example: if headerLayout and titleText exist but topDivider is
    // missing, id is R.id.topDivider here, so the message names that id in package:type/entry
    // form, and later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
