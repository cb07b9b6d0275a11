/*
 * Base class that gives MobileDataMainFragment its Hilt fragment component and context. On first
 * attach it wraps the host context in a FragmentContextWrapper, then creates the
 * FragmentComponentManager lazily and fetches the component once. getContext and
 * onGetLayoutInflater return wrapped contexts so callers and inflated views see the Hilt context.
 * ViewModel creation goes through Hilt's DefaultViewModelFactories.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation;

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

public abstract class Hilt_MobileDataMainFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * This component is initialized lazily (the first time it's needed).
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor for the double-checked creation in generatedComponent; volatile on componentManager
   * publishes the finished manager to other threads.
   */
  public final Object lock = new Object();

  /**
   * Set on the first onAttach so the component lookup runs once, even when both onAttach overloads
   * run for a single attach.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  /**
   * Stores the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
   * getContext keeps handing out the cached wrapper after the base context becomes null.
   */
  public boolean contextFixApplied = false;

  public Hilt_MobileDataMainFragment(Integer layoutResId) {
    super(layoutResId);
  }
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }


  @Override
  public final Object generatedComponent() {
    // The unlocked read skips synchronization once the manager exists; the second check under the
    // lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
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
    // Not attached yet: no wrapper unless the context fix flag says otherwise.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Runs at most once per fragment. Because contextFixApplied is only true after this block
      // has run, getContext never arrives here with a null base context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper from an earlier attach points at a different activity, so a retained
    // fragment cannot keep serving the old host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component is created here.
      MobileDataMainFragment_GeneratedInjector injector = (MobileDataMainFragment_GeneratedInjector) generatedComponent();
    }
  }

  /**
   * Called when the Fragment is attached to its context.
   */
  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component is created here.
      MobileDataMainFragment_GeneratedInjector injector = (MobileDataMainFragment_GeneratedInjector) generatedComponent();
    }
  }

  /*
   * Wraps the inflater so that inflated views see the Hilt fragment context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh FragmentContextWrapper around the inflater instead of reusing
    // contextWrapper, so every cloned inflater carries this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
