/*
 * Connects SecondPhoneNumbersFragment to Hilt. The fragment component is built lazily, and on the
 * first attach it injects the fragment. getContext, the layout inflater and the default ViewModel
 * factory are all routed through Hilt wrappers. initContextWrapper creates the wrapped context
 * once, and getContext and both onAttach overloads share it. Injected members are usable only
 * after onAttach has run.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation;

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

public abstract class Hilt_SecondPhoneNumbersFragment extends BaseFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built from the host context the first time it is needed and kept for the fragment's lifetime;
   * it stays null until then.
   */
  public ContextWrapper componentContextWrapper;

  /**
   * Holds the FragmentGetContextFix flag read in initContextWrapper; when true, getContext keeps
   * returning the wrapper even after the host context is gone.
   */
  public boolean contextFixApplied = false;

  /**
   * Volatile so the double-checked locking in generatedComponent hands a fully constructed manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second onAttach call never injects the same instance again.
   */
  public boolean injected = false;

  public Hilt_SecondPhoneNumbersFragment(Integer contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips the lock once the manager exists; the locked re-check stops two
    // threads that both saw null from each creating a manager.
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
    // Hilt's fragment factory receives the base factory as its delegate rather than replacing it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before attach, super returns null and the flag is false, so the result is null, as for a
    // plain fragment; the wrapper is never built from a null context.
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
    // Rejects a second attach to a different activity, since the wrapper and the injected members
    // are bound to the first one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The androidx Fragment's onAttach(Context) also calls onAttach(Activity), so both overloads
    // can run in one attach; this flag keeps injection to a single call.
    if (!injected) {
      injected = true;
      ((SecondPhoneNumbersFragment_GeneratedInjector) this.generatedComponent()).injectSecondPhoneNumbersFragment((SecondPhoneNumbersFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SecondPhoneNumbersFragment_GeneratedInjector) this.generatedComponent()).injectSecondPhoneNumbersFragment((SecondPhoneNumbersFragment) this);
    }
  }

  @Override
  public final android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-bound wrapper so views inflated here can reach the
    // fragment's component.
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
