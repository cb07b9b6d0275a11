/*
 * Binds one row of the item_country_with_code layout: a flag image, a code text and a name text
 * under a ConstraintLayout root. The inflate overloads inflate the row and pass it to bind, which
 * finds the three children by ID and throws, naming the first one missing, if any is absent.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_second_phone.R;

public final class ItemCountryWithCodeBinding implements ViewBinding {
  /**
   * Row root; it is public and is also what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView nameText;

  /**
   * The parameter order (flag, code, name, root) differs from the field order, and codeText and
   * nameText share a type, so swapping them still compiles but mixes up the two labels.
   */
  public ItemCountryWithCodeBinding(@NonNull ImageView flagImage, @NonNull TextView codeText,
      @NonNull TextView nameText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.flagImage = flagImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryWithCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no LayoutParams from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryWithCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so root is always the row itself when it reaches bind.
    View root = inflater.inflate(R.layout.item_country_with_code, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryWithCodeBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first missing child; id then holds that child's ID.
    missingId: {
      id = 2131427844;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // The same ID is iconImage in FragmentSpSettingsBinding; each lookup searches only the
      // children of the root it is given.
      id = 2131428119;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = 2131428692;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the order of the lookups above; the cast
      // requires a ConstraintLayout root.
      return new ItemCountryWithCodeBinding(flagImage, codeText, nameText,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
