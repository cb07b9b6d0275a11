/*
 * Base for the unauthorized-purchase fragment that connects it to a Hilt fragment component. On attach it wraps
 * the host context, checks that the fragment is not re-attached to another activity, and takes its
 * entry point once (the fragment has no injected members); getContext and onGetLayoutInflater hand out the wrapped context so lookups
 * go through the component. generatedComponent builds the component manager lazily and is shared
 * by both onAttach overloads.
 */
package com.velrato.feature_unauthorized_purchase.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UnauthorizedPurchaseFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * volatile so the unlocked null check in generatedComponent sees a manager fully built by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set in ensureContextWrapper from the host context's flag; when true, getContext keeps
   * returning the wrapper after super.getContext() has become null.
   */
  public boolean contextFixApplied = false;

  /**
   * Guards against injecting twice when both onAttach overloads run, or the fragment attaches
   * again.
   */
  public boolean injectionDone = false;

  public Hilt_UnauthorizedPurchaseFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the first check skips the lock once the manager exists, the second
    // stops two threads from building two managers.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach while the flag is false, there is no context to wrap, so null
    // is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  public final void ensureContextWrapper() {
    // Created once; later calls keep the first wrapper, which is why onAttach requires the same
    // activity each time.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      UnauthorizedPurchaseFragment_GeneratedInjector injector = (UnauthorizedPurchaseFragment_GeneratedInjector) this.generatedComponent();
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      UnauthorizedPurchaseFragment_GeneratedInjector injector = (UnauthorizedPurchaseFragment_GeneratedInjector) this.generatedComponent();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so views it inflates see a context tied to this
    // fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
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
}
