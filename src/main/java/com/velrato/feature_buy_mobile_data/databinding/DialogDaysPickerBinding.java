/*
 * View binding for layout dialog_days_picker.xml: the root and each view with an id, looked up once in bind.
 */
package com.velrato.feature_buy_mobile_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velrato.feature_buy_mobile_data.R;

/**
 * Holds the inflated dialog_days_picker view tree; every field is set once through the private
 * constructor, which only bind calls.
 */
public final class DialogDaysPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText searchView;

  private DialogDaysPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler,
      @NonNull TextView label,
      @NonNull EditText searchView) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.label = label;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDaysPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDaysPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so bind receives the layout's
    // own root rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_days_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDaysPickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first view not found;
    // lookup order is recycler, label, searchView.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogDaysPickerBinding((ConstraintLayout) rootView, recycler, label, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if label is absent, id is still R.id.label and the message ends with its full
    // resource name, of the form package:id/label.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
