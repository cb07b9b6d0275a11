/*
 * Supplies the Hilt plumbing that SpNumbersByPlatformFragment inherits on top of BaseFragment: a
 * lazily built component, a wrapped Context and a Hilt-aware ViewModel factory. On the first
 * attach the fragment wraps its context, obtains the component and calls its inject method with
 * itself, so the fragment is injected during attach.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation;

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

public abstract class Hilt_SpNumbersByPlatformFragment extends BaseFragment implements GeneratedComponentManagerHolder {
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
   * The wrapper is built only once; contextFixApplied is read from that same base context at that
   * moment and is never updated afterwards.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SpNumbersByPlatformFragment(Integer layoutId) {
    super(layoutId);
  }

  @Override
  public final Object generatedComponent() {
    // The first check avoids the lock on later calls; the second stops two threads that both saw
    // null from building two managers.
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
    // Hands the superclass factory to DefaultViewModelFactories, which builds the factory Hilt
    // uses for this fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and contextFixApplied is false; otherwise
    // the one cached wrapper is built if needed and returned.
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
    // Passes when this is the first wrapper or when the wrapper's activity equals the one being
    // attached.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both overloads share this flag, so inject runs at most once per fragment instance.
    if (!injected) {
      injected = true;
      ((SpNumbersByPlatformFragment_GeneratedInjector) generatedComponent()).injectSpNumbersByPlatformFragment((SpNumbersByPlatformFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SpNumbersByPlatformFragment_GeneratedInjector) generatedComponent()).injectSpNumbersByPlatformFragment((SpNumbersByPlatformFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
