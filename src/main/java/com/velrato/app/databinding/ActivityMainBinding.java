/*
 * Binds the activity_main layout. inflate builds the view tree and passes its root to bind. bind
 * checks that the child with id navHostFragment exists before it returns a binding. If that child
 * is missing, bind throws a NullPointerException naming the resource.
 */
package com.velrato.app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.velrato.app.R;

public final class ActivityMainBinding implements ViewBinding {

  public ActivityMainBinding() {
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return null;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below puts attachment under the caller's
    // flag, while a non-null parent can still supply layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a failed lookup, the code breaks out of this labeled block with id still set, so the
    // lines after it can name the absent view.
    missingId: {
      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new ActivityMainBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
