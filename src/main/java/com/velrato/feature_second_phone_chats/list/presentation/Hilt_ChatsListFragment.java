/*
 * Base fragment that sets up Hilt for ChatsListFragment. It builds its component manager lazily
 * under a lock, wraps the host context so that Hilt can find components, and routes view model
 * creation and inflation through Hilt wrappers. The first onAttach builds the wrapper and fetches
 * the component once, guarded by injected. The constructor takes no argument; the view is
 * BaseComposeFragment's ComposeView.
 */
package com.velrato.feature_second_phone_chats.list.presentation;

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

public abstract class Hilt_ChatsListFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContextWrapper;

  /**
   * Read outside the lock and written inside it; volatile makes a manager built on one thread
   * fully visible to the others, so at most one is created.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Captured once, when the wrapper is built. When it is true, getContext returns the wrapper even
   * after the base context is gone.
   */
  public boolean contextFixApplied = false;

  public final Object componentManagerLock = new Object();

  /**
   * Checked by both onAttach overloads, so the component is fetched once per instance even if both
   * run.
   */
  public boolean injected = false;

  public Hilt_ChatsListFragment() {
    super();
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
    // View models that Hilt knows are built by Hilt's factory, and any others fall back to the
    // superclass's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Wraps the fragment's context once so that Hilt can resolve components from it.
  public final void initializeComponentContext() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the flag was set when the wrapper was built; in that case
    // the wrapper created at the earlier attach is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeComponentContext();
    return componentContextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContextWrapper;
    // Throws if the existing wrapper belongs to another activity, meaning this instance outlived
    // its first host and is now being attached to a new one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // A ClassCastException here would mean the fragment component does not implement the
      // injector interface.
      ChatsListFragment_GeneratedInjector injector = (ChatsListFragment_GeneratedInjector) generatedComponent();
      ChatsListFragment fragment = (ChatsListFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // Mirrors the Activity overload but skips the same-host check.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ChatsListFragment_GeneratedInjector injector = (ChatsListFragment_GeneratedInjector) generatedComponent();
      ChatsListFragment fragment = (ChatsListFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built on every call, tying each inflater to this fragment's Hilt context.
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
