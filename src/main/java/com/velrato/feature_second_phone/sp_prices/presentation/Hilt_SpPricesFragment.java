/*
 * Base class for a fragment that takes part in the Hilt graph. It lazily builds one
 * FragmentComponentManager, wraps the host context in a FragmentContextWrapper tied to this
 * fragment, and sends view model creation and layout inflation through that wrapper. An attach
 * must come before getContext is useful, because ensureContextWrapper captures super.getContext()
 * the first time it runs. componentContext, componentInjectionRequested and contextFixApplied are
 * set during the first attach and never reset here, so one instance serves a single host activity.
 */
package com.velrato.feature_second_phone.sp_prices.presentation;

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

public abstract class Hilt_SpPricesFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean componentInjectionRequested = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_SpPricesFragment(Integer layoutResId) {
    super(layoutResId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the manager exists, and the
   * second null test under componentLock stops two threads from each building a manager.
   */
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's fragment factory and passes the superclass factory as the fallback for
    // view models that Hilt does not bind.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean contextFixApplied = false;

  @Override
  public final Context getContext() {
    // With contextFixApplied false, a detached fragment reports null like a plain Fragment. When
    // it is true, the wrapper cached at first attach is returned even after detach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On a repeat attach, the existing wrapper must resolve to the activity now being attached.
    // The first attach always passes because the wrapper is still null.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!componentInjectionRequested) {
      componentInjectionRequested = true;
      // The injector has no members to inject; only the component lookup and casts remain.
      SpPricesFragment_GeneratedInjector injector = (SpPricesFragment_GeneratedInjector) generatedComponent();
      SpPricesFragment fragment = (SpPricesFragment) this;
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // If super.onAttach(context) dispatches to onAttach(Activity), that overload sets the flag
    // first and this block is skipped, so the component lookup runs once per instance.
    if (!componentInjectionRequested) {
      componentInjectionRequested = true;
      SpPricesFragment_GeneratedInjector injector = (SpPricesFragment_GeneratedInjector) generatedComponent();
      SpPricesFragment fragment = (SpPricesFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built on every call so that views inflated from the returned inflater see
    // a context tied to this fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
