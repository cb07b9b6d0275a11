/*
 * Base DialogFragment that gives SupportedCountriesDialog its Hilt wiring. It wraps the fragment
 * context and layout inflater in a FragmentContextWrapper, lazily builds one
 * FragmentComponentManager per instance, and routes default view model creation through Hilt's
 * fragment factory. Either onAttach overload creates the context wrapper and, guarded by the
 * shared injected flag, runs the injection step once per instance. getContext and
 * ensureContextWrapper share contextWrapper and contextFixApplied, so the wrapper is built at most
 * once.
 */
package com.velrato.feature_supported_countries.presentation;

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

public abstract class Hilt_SupportedCountriesDialog extends DialogFragment implements
    GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SupportedCountriesDialog() {
    contextFixApplied = false;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into the wrapper makes views inflated by this dialog see the wrapped
    // fragment context rather than the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check under the lock keeps two racing threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  // No base context yet: return null unless contextFixApplied is set.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This runs only when the wrapper is first created, so the flag reflects the context present
      // at that moment and is not recomputed later.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperActivity = contextWrapper;
    // The condition holds when no wrapper exists yet or the wrapper's activity is the one now
    // attaching; reattaching the same instance to a different activity makes it false.
    Preconditions.checkState(
        wrapperActivity == null || FragmentComponentManager.findActivity(wrapperActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The injected flag is shared with the Context overload, so whichever onAttach runs first does
    // the casts and the other skips them.
    if (!injected) {
      injected = true;
      final SupportedCountriesDialog_GeneratedInjector injectLocal = (
              (SupportedCountriesDialog_GeneratedInjector) this.generatedComponent());
      final SupportedCountriesDialog dialog = (SupportedCountriesDialog) this;
      return;
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The component must implement SupportedCountriesDialog_GeneratedInjector and this instance
      // must be a SupportedCountriesDialog, or these casts throw ClassCastException.
      final SupportedCountriesDialog_GeneratedInjector injectLocal = (
              (SupportedCountriesDialog_GeneratedInjector) this.generatedComponent());
      final SupportedCountriesDialog dialog = (SupportedCountriesDialog) this;
      return;
    }
  }

  /**
   * Passes a content layout id to DialogFragment; contextFixApplied keeps its default false, which
   * the no-arg constructor sets explicitly.
   */
  public Hilt_SupportedCountriesDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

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
