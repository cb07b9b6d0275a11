/*
 * Hilt base for SpFilterTypesDialogFragment that links the dialog to a Dagger fragment component
 * and gives out a context wrapper bound to that component. On attach, through onAttach(Activity) or onAttach(Context),
 * ensureContextWrapper builds the wrapper once and inject() runs once. generatedComponent() creates the
 * FragmentComponentManager lazily, getDefaultViewModelProviderFactory() wraps the default ViewModel factory, and onGetLayoutInflater rebinds the
 * layout inflater. The fields contextWrapper, contextFixed, componentManager and injected are
 * shared by these methods.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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
   * Null until the first attach and never replaced after that; onAttach(Activity) checks any later attach against
   * the context it wraps.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext() returns the wrapper even after super.getContext() has become null.
   */
  public boolean contextFixed;

  /**
   * Volatile so that the double-checked locking in generatedComponent() publishes a fully built manager to other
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
  public final Object generatedComponent() {
    // The outer check skips the lock once the manager exists, and the inner check stops two racing
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before the first attach this returns null, because super.getContext() is null and contextFixed is
    // still false.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is computed only once, together with the wrapper, from the context present at
      // that moment.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    // Marks the attach callback as handled, as the super call would.
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Re-attaching must use the context from the first attachment.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
        + "retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new wrapper rather than the cached contextWrapper, so
    // inflated views resolve through this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Injection runs only once; the generated injector has no members to inject.
  private void inject() {
    if (!injected) {
      injected = true;
      SpFilterTypesDialogFragment_GeneratedInjector injector =
          (SpFilterTypesDialogFragment_GeneratedInjector) generatedComponent();
      SpFilterTypesDialogFragment fragment = (SpFilterTypesDialogFragment) this;
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
