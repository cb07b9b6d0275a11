/*
 * Base class that gives ZalviMexFragment its Hilt fragment component and context. On first attach
 * it wraps the host context in a FragmentContextWrapper, then creates the FragmentComponentManager
 * lazily and fetches the component once. getContext and onGetLayoutInflater hand out wrapped
 * contexts so callers and inflated views see the Hilt context. ViewModel creation is routed
 * through Hilt's DefaultViewModelFactories.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation;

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

public abstract class Hilt_ZalviMexFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * This component is initialized lazily (the first time it's needed).
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor for the double-checked creation in generatedComponent; the volatile modifier on
   * componentManager makes the finished manager visible to other threads.
   */
  public final Object lock = new Object();

  /**
   * Set on the first onAttach so the component lookup runs once, even when both onAttach overloads
   * run for the same attach.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  /**
   * Stores the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
   * getContext keeps returning the cached wrapper after the base context becomes null.
   */
  public boolean contextFixApplied = false;

  public Hilt_ZalviMexFragment() {
    super();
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
    // The unlocked read skips synchronization once the manager exists; the second check inside the
    // lock stops two threads from both creating one.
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
      // Runs at most once per fragment. Because contextFixApplied can only be true after this
      // block has run, getContext never reaches here with a null base context.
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
    // fragment cannot silently keep the old host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only the component is created here.
      ZalviMexFragment_GeneratedInjector injector = (ZalviMexFragment_GeneratedInjector) generatedComponent();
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
      ZalviMexFragment_GeneratedInjector injector = (ZalviMexFragment_GeneratedInjector) generatedComponent();
    }
  }

  /*
   * Wraps the inflater so that inflated views see the Hilt fragment context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh FragmentContextWrapper around the inflater rather than reusing
    // contextWrapper, so every cloned inflater carries this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
