/*
 * Hilt base for OnboardingFragment that wraps the fragment's context, builds its Dagger component
 * lazily and runs injection once on first attach. Either onAttach overload sets up the context
 * wrapper before fetching the component. getContext and onGetLayoutInflater expose that wrapper to
 * callers and to inflated views.
 */
package com.velrato.feature_onboarding.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.lib_android_base.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_OnboardingFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;

  public Hilt_OnboardingFragment() {
    super();
  }

  /**
   * The wrapper is built on the first call only, keeping the first attach's context; the
   * get-context flag comes from that same context.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean contextFixApplied = false;

  @Override
  public final Context getContext() {
    // Returns null while no base context exists, as before attach, unless the flag read at wrapper
    // creation reports the fix disabled.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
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


  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is skipped once the manager exists, and the re-check inside
    // it prevents two threads building two managers.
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper around the inflater makes views inflated here see a context bound to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Must precede initContextWrapper, which keeps any existing wrapper, so re-attaching to
    // another activity is rejected here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      OnboardingFragment_GeneratedInjector injector = (OnboardingFragment_GeneratedInjector)generatedComponent();
      // The entry point declares no members; only the cast and the null check remain.
      OnboardingFragment fragment = (OnboardingFragment) this;
      injector.getClass();
    }
  }

  /**
   * Called when the fragment is attached to the {@link Context} of the hosting Activity or
   * Fragment.
   */
  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The Activity overload may already have run inside super.onAttach(context) and set this flag,
    // keeping injection to one run per instance.
    if (!injected) {
      injected = true;
      OnboardingFragment_GeneratedInjector injector = (OnboardingFragment_GeneratedInjector)generatedComponent();
      OnboardingFragment fragment = (OnboardingFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view-model creation through Hilt, falling back to the platform default factory it
    // wraps.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;
}
