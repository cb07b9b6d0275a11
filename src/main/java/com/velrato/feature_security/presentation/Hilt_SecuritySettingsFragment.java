/*
 * Hilt base for SecuritySettingsFragment. It lazily builds one FragmentComponentManager, installs
 * Hilt's view-model factory, and wraps the host context so that getContext and inflated views
 * carry this fragment. Both onAttach overloads create the wrapper and touch the component once.
 * contextWrapper and injected are never reset.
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

public abstract class Hilt_SecuritySettingsFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and returned by getContext; never cleared afterwards.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
   * the host context turns null.
   */
  public boolean contextFixApplied = false;

  /**
   * Volatile so that a manager built inside the lock is fully visible to readers that skip the
   * lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_SecuritySettingsFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // The second null check under the lock stops two racing threads from each building a manager.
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
    // Wraps the fragment's default factory with Hilt's, passing the original in as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach with the flag false, this returns null instead of a wrapper.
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
    // A wrapper left from an earlier attach must belong to this same activity; attaching to a
    // different one fails the check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected here; the casts only check the component and fragment types.
      SecuritySettingsFragment_GeneratedInjector injector = (SecuritySettingsFragment_GeneratedInjector) generatedComponent();
      SecuritySettingsFragment fragment = (SecuritySettingsFragment) this;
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
      SecuritySettingsFragment_GeneratedInjector injector = (SecuritySettingsFragment_GeneratedInjector) generatedComponent();
      SecuritySettingsFragment fragment = (SecuritySettingsFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a fresh wrapper around the inflater's context, so inflated views see a
    // context that carries this fragment.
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
