/*
 * Wraps a layout whose root is a ConstraintLayout and hands callers typed references to its title,
 * icon, loader and list views. Both inflate overloads end in bind, and callers with an already
 * inflated root can call bind directly. bind resolves each required child by id in a fixed order
 * and fails on the first one that is missing, so a returned binding always has every public view
 * set.
 */
package com.velrato.feature_top_up_balance.databinding;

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

import com.velrato.core_resources.widgets.EsimLoaderView;

public final class BottomFragmentTopUpInappBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EsimLoaderView loader;

  @NonNull
  public final RecyclerView list;

  public BottomFragmentTopUpInappBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull ImageView icon, @NonNull EsimLoaderView loader,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.loader = loader;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomFragmentTopUpInappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomFragmentTopUpInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the returned root is the
    // layout itself rather than the parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(2131623973, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomFragmentTopUpInappBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried. Any failed lookup breaks out of this labeled block, past
    // the return, to the error path, which then names exactly that id.
    missingId: {
      id = 2131427702;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131427774;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131428362;
      EsimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = 2131428800;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // These two text views must exist for bind to succeed, but the binding keeps no reference to
      // them.
      id = 2131429046;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131429138;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new BottomFragmentTopUpInappBinding((ConstraintLayout) rootView, title, icon, loader,
          list);
    }
    // For example, if the icon lookup returns null, id still holds the icon's id here, so the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
