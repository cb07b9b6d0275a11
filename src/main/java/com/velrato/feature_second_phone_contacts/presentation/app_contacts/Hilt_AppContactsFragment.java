/*
 * Abstract Hilt base fragment that lazily creates one FragmentComponentManager, wraps its context
 * and layout inflater in FragmentContextWrapper so lookups reach the fragment component, and sends
 * ViewModel creation through Hilt's default factories. Both onAttach overloads build the context
 * wrapper first, then fetch the component once, guarded by injectorInjected.
 * fragmentContextWrapper and contextFixApplied are set together on the first wrap and never reset.
 */
package com.velrato.feature_second_phone_contacts.presentation.app_contacts;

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

public abstract class Hilt_AppContactsFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper fragmentContextWrapper;

  /**
   * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean contextFixApplied = false;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads, so the component is fetched at most once per fragment
   * instance even if both run.
   */
  public boolean injectorInjected = false;

  public Hilt_AppContactsFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check keeps the usual path free of locking; the second check inside the lock
    // stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(/* fragment = */ this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: before any wrapper exists the flag is false, so a fragment with no base context
    // gets null. Once a wrapper was built with the flag true, the wrapper is returned even after
    // the base context becomes null.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = fragmentContextWrapper;
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    // The cast forces the manager and component to be created; a component that did not implement
    // the injector interface would throw ClassCastException here.
    if (!injectorInjected) {
      injectorInjected = true;
      // The entry point declares no members to inject.
      AppContactsFragment_GeneratedInjector injector = (AppContactsFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injectorInjected) {
      injectorInjected = true;
      // The entry point declares no members to inject.
      AppContactsFragment_GeneratedInjector injector = (AppContactsFragment_GeneratedInjector) generatedComponent();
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
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(/* fragment = */ this);
        }
      }
    }
    return componentManager;
  }
}
