/*
 * Gives a fragment base class a Hilt component and a wrapped context. generatedComponent() lazily
 * builds a FragmentComponentManager, initContextWrapper builds the one FragmentContextWrapper that
 * getContext() returns, and onGetLayoutInflater hands out inflaters bound to a fresh wrapper. The
 * two onAttach callbacks both build the wrapper and then cast the component to
 * SpHistoryFragment_GeneratedInjector to inject this fragment. The injected flag limits that to
 * one injection per instance.
 */
package com.velrato.feature_second_phone_history.presentation;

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

public abstract class Hilt_SpHistoryFragment extends ComposeFragment implements GeneratedComponentManagerHolder {

  public Hilt_SpHistoryFragment() {
    super();
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixApplied = false;

  public final void initContextWrapper() {
    // The wrapper is built only once, so contextFixApplied is read from FragmentGetContextFix at
    // that first moment and never rechecked.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while super.getContext() is null and the flag is unset; once the flag is set, the same
    // wrapper is returned even if super.getContext() later gives null.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a new wrapper around the inflater rather than reusing contextWrapper, and
    // views inflated through the clone see that wrapper as their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    // Marks the superclass callback as called.
    super.onAttach(activity);
    // A second attach with the same activity passes; only a different FragmentComponentManager.findActivity
    // result for the existing wrapper fails the check.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    // Whichever onAttach runs first injects; the flag is set before the call, so a later
    // callback skips it.
    if (!injected) {
      injected = true;
      ((SpHistoryFragment_GeneratedInjector) generatedComponent())
              .injectSpHistoryFragment((SpHistoryFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SpHistoryFragment_GeneratedInjector) generatedComponent())
              .injectSpHistoryFragment((SpHistoryFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the lock keeps two threads from creating two managers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
