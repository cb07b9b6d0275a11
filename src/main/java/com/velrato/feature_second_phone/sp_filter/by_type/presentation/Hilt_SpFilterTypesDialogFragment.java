/*
 * Hilt base for SpFilterTypesDialogFragment that links the dialog to a Dagger fragment component
 * and gives out a context wrapper bound to that component. On attach, through q0 or r0,
 * ensureContextWrapper builds the wrapper once and inject() runs once. B() creates the
 * FragmentComponentManager lazily, E() wraps the default ViewModel factory, and x0 rebinds the
 * layout inflater. The fields contextWrapper, contextFixed, componentManager and injected are
 * shared by these methods.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SpFilterTypesDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach and never replaced after that; q0 checks any later attach against
   * the context it wraps.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * When true, Y() returns the wrapper even after super.Y() has become null.
   */
  public boolean contextFixed;

  /**
   * Volatile so that the double-checked locking in B() publishes a fully built manager to other
   * threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SpFilterTypesDialogFragment() {
    contextFixed = false;
  }

  public Hilt_SpFilterTypesDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
    contextFixed = false;
  }

  @Override
  public final Object B() {
    // The outer check skips the lock once the manager exists, and the inner check stops two racing
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.B();
  }

  @Override
  public final ViewModelProvider.Factory E() {
    return DefaultViewModelFactories.a(this, super.E());
  }

  @Override
  public final Context Y() {
    // Before the first attach this returns null, because super.Y() is null and contextFixed is
    // still false.
    if (super.Y() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.Y(), this);
      // The flag is computed only once, together with the wrapper, from the context present at
      // that moment.
      contextFixed = FragmentGetContextFix.a(super.Y());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void q0(Activity activity) {
    // Marks the attach callback as handled, as the super call would.
    I = true;
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Re-attaching must use the context from the first attachment.
    Preconditions.a(wrapper == null || FragmentComponentManager.b(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
        + "retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public final void r0(Context context) {
    super.r0(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater x0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.x0(savedInstanceState);
    // Each call wraps the inflater in a new wrapper rather than the cached contextWrapper, so
    // inflated views resolve through this fragment's component.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  // Injection runs only once; the generated injector has no members to inject.
  private void inject() {
    if (!injected) {
      injected = true;
      SpFilterTypesDialogFragment_GeneratedInjector injector =
          (SpFilterTypesDialogFragment_GeneratedInjector) B();
      SpFilterTypesDialogFragment fragment = (SpFilterTypesDialogFragment) this;
    }
  }
}
