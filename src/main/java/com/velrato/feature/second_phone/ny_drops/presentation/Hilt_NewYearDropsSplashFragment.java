/*
 * Base fragment that lazily builds a Hilt fragment component and runs a one-time injection step on
 * first attach. It also wraps the fragment's context and layout inflater so that views see that
 * component. generatedComponent() creates the manager under double-checked locking. Both onAttach
 * overloads set up the context wrapper, then cast that component to the fragment's injector
 * interface. View-model creation goes through Hilt's default fragment factories.
 */
package com.velrato.feature.second_phone.ny_drops.presentation;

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

public abstract class Hilt_NewYearDropsSplashFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in generatedComponent() sees a fully built manager
   * written by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean contextFixApplied;

  public ContextWrapper contextWrapper;

  public boolean injected;

  public final Object componentManagerLock = new Object();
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


  @Override
  public final Object generatedComponent() {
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // After the base context is gone, for example after detach, this returns null unless
    // contextFixApplied was set; in that case the cached wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only when the wrapper is first built, so the flag reflects the base context seen
      // at that moment.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A reused wrapper must belong to this same activity; attaching again to a different activity
    // fails this check with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      // Set before the component lookup, so a later attach through either overload skips this step
      // even if the lookup throws.
      injected = true;
      // The entry point declares no members to inject; only the component and fragment types are checked
      NewYearDropsSplashFragment_GeneratedInjector injector = (NewYearDropsSplashFragment_GeneratedInjector) generatedComponent();
      NewYearDropsSplashFragment fragment = (NewYearDropsSplashFragment) this;
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject; only the component and fragment types are checked
      NewYearDropsSplashFragment_GeneratedInjector injector = (NewYearDropsSplashFragment_GeneratedInjector) generatedComponent();
      NewYearDropsSplashFragment fragment = (NewYearDropsSplashFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone takes its context from a new wrapper around the inflater, so views inflated with
    // it see this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
