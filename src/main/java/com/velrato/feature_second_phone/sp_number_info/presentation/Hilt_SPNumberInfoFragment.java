/*
 * Supplies the Hilt plumbing that SPNumberInfoFragment inherits on top of BaseFragment: a lazily
 * built component, a wrapped Context and a Hilt-aware ViewModel factory. Attach builds the context
 * wrapper before asking for the component, and the injected flag limits the component step to the
 * first attach of an instance.
 */
package com.velrato.feature_second_phone.sp_number_info.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.lib_android_base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SPNumberInfoFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by {@link #generatedComponent()}.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Context handed out by {@link #getContext()}, built around the base fragment context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Result of {@link FragmentGetContextFix#isFragmentGetContextFixDisabled} for the base context.
   */
  public boolean contextFixApplied = false;

  /**
   * Acts only while no wrapper exists, so the wrapper and contextFixApplied both come from the
   * base context seen on the first call; later calls change nothing.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SPNumberInfoFragment(Integer layoutId) {
    super(layoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // volatile field lets other threads see it fully built.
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
    // With no base context and the flag false, null is returned rather than a wrapper around null;
    // the flag can only be true once a wrapper exists, and that wrapper is then returned even with
    // no base context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds when no wrapper exists yet or when the wrapper resolves to this same
    // activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Keeps the component step to one run per instance even if both onAttach overloads fire.
    if (!injected) {
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      SPNumberInfoFragment_GeneratedInjector injector = (SPNumberInfoFragment_GeneratedInjector) generatedComponent();
      SPNumberInfoFragment fragment = (SPNumberInfoFragment) this;
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      SPNumberInfoFragment_GeneratedInjector injector = (SPNumberInfoFragment_GeneratedInjector) generatedComponent();
      SPNumberInfoFragment fragment = (SPNumberInfoFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fresh wrapper around the inflater on every call, separate from contextWrapper, so
    // inflated views get a fragment-bound context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
