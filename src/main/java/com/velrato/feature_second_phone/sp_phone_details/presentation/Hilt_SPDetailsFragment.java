/*
 * Hilt base class for SPDetailsFragment. It lazily builds a fragment component, wraps the host
 * context and the layout inflater, and hands ViewModel creation to Hilt's factory. On the first
 * attach it resolves the component to SPDetailsFragment_GeneratedInjector. Because that entry
 * point has no methods, nothing is injected, and the attach step only confirms the component type.
 * getContext and both onAttach overloads share one context wrapper, built in initContextWrapper.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation;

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

public abstract class Hilt_SPDetailsFragment extends BaseFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach or getContext call with a live host context; it is then reused
   * rather than rebuilt.
   */
  public ContextWrapper componentContextWrapper;

  /**
   * Copied from FragmentGetContextFix when the wrapper is first created; it decides whether
   * getContext may return the wrapper after the host context has been dropped.
   */
  public boolean contextFixApplied = false;

  /**
   * Volatile, paired with componentManagerLock, so a manager created on one thread is seen fully
   * built on another.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Flipped before the component is resolved, so reentry through the other onAttach overload does
   * not repeat the work.
   */
  public boolean injected = false;

  public Hilt_SPDetailsFragment(Integer contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: only the first caller takes the lock to build the manager, and
    // later calls read the volatile field directly.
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
    // Hilt's factory wraps the fragment's default factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag off, null is returned and no wrapper is created from a
    // null context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return componentContextWrapper;
  }

  public final void initContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContextWrapper;
    // Passes when no wrapper exists yet or the wrapper's activity is this one; otherwise it
    // throws, so a retained fragment cannot move to a new activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The androidx onAttach(Context) also dispatches to onAttach(Activity), so this check keeps
    // the component lookup to once per instance.
    if (!injected) {
      injected = true;
      // The entry point declares no members, so only the casts and the null check are performed.
      SPDetailsFragment_GeneratedInjector injector = (SPDetailsFragment_GeneratedInjector) this.generatedComponent();
      SPDetailsFragment fragment = (SPDetailsFragment) this;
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
      // The entry point declares no members, so only the casts and the null check are performed.
      SPDetailsFragment_GeneratedInjector injector = (SPDetailsFragment_GeneratedInjector) this.generatedComponent();
      SPDetailsFragment fragment = (SPDetailsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater into a new fragment-bound wrapper, so views it inflates
    // resolve the fragment's component.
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
