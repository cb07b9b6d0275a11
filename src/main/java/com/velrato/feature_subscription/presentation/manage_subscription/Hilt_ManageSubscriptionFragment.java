/*
 * Base class for ManageSubscriptionFragment that connects Hilt injection to the fragment lifecycle
 * on top of BaseFragment. On first attach, either onAttach overload builds the context wrapper,
 * lazily creates the fragment component through generatedComponent and casts it to the generated
 * injector entry point. getContext and onGetLayoutInflater hand out FragmentContextWrapper
 * instances bound to this fragment, and getDefaultViewModelProviderFactory sends view model
 * creation through Hilt's fragment factory. The fields hold shared state: the wrapper is built
 * once and reused, the component manager is built once under a lock, and injectionDone keeps the
 * injection branch to a single run per instance.
 */
package com.velrato.feature_subscription.presentation.manage_subscription;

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

public abstract class Hilt_ManageSubscriptionFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by initContextWrapper from the first base context and kept afterwards, including
   * after detach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built;
   * while it is true, getContext keeps returning the wrapper once the base context is gone.
   */
  public boolean contextFixApplied = false;

  /**
   * Volatile, so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injectionDone = false;

  public Hilt_ManageSubscriptionFragment(Integer contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked check avoids synchronizing on every call, and the
    // recheck inside the lock stops two threads from each creating a manager.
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
    // The superclass factory is passed in as the delegate that DefaultViewModelFactories wraps, so
    // view models that Hilt does not handle can still be created.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach with contextFixApplied false, the base context is null, so
    // null is returned instead of a wrapper around nothing.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // The condition holds on the first attach, when no wrapper exists yet, or when the existing
    // wrapper resolves to this same activity; reattaching to a different activity breaks it.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initContextWrapper();
    // If super.onAttach(context) routes into the Activity overload, injection happens there, and
    // this flag stops the other overload from repeating it.
    if (!injectionDone) {
      injectionDone = true;
      // The cast requires the generated component to implement
      // ManageSubscriptionFragment_GeneratedInjector; if it does not, the cast fails with
      // ClassCastException.
      ManageSubscriptionFragment_GeneratedInjector injector = (ManageSubscriptionFragment_GeneratedInjector) generatedComponent();
      ManageSubscriptionFragment fragment = (ManageSubscriptionFragment) this;
      // The entry point has no members to inject, so only the null check remains
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // The superclass runs first so that super.getContext() is set before initContextWrapper reads
    // it; otherwise the wrapper would wrap null.
    super.onAttach(context);
    initContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      ManageSubscriptionFragment_GeneratedInjector injector = (ManageSubscriptionFragment_GeneratedInjector) generatedComponent();
      ManageSubscriptionFragment fragment = (ManageSubscriptionFragment) this;
      // The entry point has no members to inject, so only the null check remains
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater getterInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper bound to this fragment, so views inflated through it receive a
    // context that leads back to the fragment.
    return getterInflater.cloneInContext(FragmentComponentManager.createContextWrapper(getterInflater, this));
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
