/*
 * Binds a single-letter row from item_letters: inflate builds the LinearLayout row, and bind finds
 * its one text view. bind returns it as letterText or throws with that id's resource name if it is
 * absent.
 */
package com.velrato.feature_second_phone_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone_contacts.R;

public final class ItemLettersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView letterText;

  public ItemLettersBinding(@NonNull LinearLayout rootView, @NonNull TextView letterText) {
    this.rootView = rootView;
    this.letterText = letterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLettersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root rather than parent; attaching is done afterwards only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.item_letters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLettersBinding bind(@NonNull View rootView) {
    // With only one required view, a plain if replaces the labeled block; id is still kept so the
    // message can name the missing view.
    int id = R.id.letterText;
    TextView letterText = ViewBindings.findChildViewById(rootView, id);
    if (letterText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemLettersBinding((LinearLayout) rootView, letterText);
  }
}
