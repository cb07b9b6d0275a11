/*
 * Hilt base for SecurityUnlockFragment. It keeps a lazily built FragmentComponentManager, supplies
 * Hilt's view-model factory, and wraps the host context so that getContext and inflated views
 * carry this fragment. Either onAttach overload creates the wrapper and touches the component only
 * on the first attach. contextWrapper and injected persist for the instance's lifetime.
 */
package com.velrato.feature_security.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SecurityUnlockFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper and returned by getContext; nothing here sets it back to
   * null.
   */
  public ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix; when true, getContext still returns the wrapper after the
   * host context becomes null.
   */
  public boolean contextFixApplied = false;

  /**
   * Volatile, so a manager assigned under the lock is seen fully built by threads that read it
   * without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SecurityUnlockFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // Checking again inside the lock keeps two concurrent first calls from creating two managers.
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
    // Hilt's factory wraps the fragment's default one, which serves as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach with the flag false, callers get null rather than a wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper from a previous attach must map back to the same activity, otherwise the state
    // check throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; the casts only check the component and fragment types.
      SecurityUnlockFragment_GeneratedInjector injector = (SecurityUnlockFragment_GeneratedInjector) generatedComponent();
      SecurityUnlockFragment fragment = (SecurityUnlockFragment) this;
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; the casts only check the component and fragment types.
      SecurityUnlockFragment_GeneratedInjector injector = (SecurityUnlockFragment_GeneratedInjector) generatedComponent();
      SecurityUnlockFragment fragment = (SecurityUnlockFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on every call around the inflater's context, so views inflated through
    // it see this fragment.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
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
