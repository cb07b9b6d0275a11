/*
 * Abstract fragment base that connects ContactsSearchFragment to Hilt. It lazily builds one
 * FragmentComponentManager, exposes its component, and hands out a
 * ViewComponentManager.FragmentContextWrapper in place of the raw context. Both onAttach overloads
 * create that wrapper first, then, once per instance, cast the component to
 * ContactsSearchFragment_GeneratedInjector. getContext and onGetLayoutInflater route the
 * fragment's context and inflated views through the wrapper. The default view model factory is
 * swapped for Hilt's fragment factory. The wrapper, manager, lock and flags are fields shared by
 * these methods, so attach must run before getContext returns anything but null.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search;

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

public abstract class Hilt_ContactsSearchFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Volatile so that the unlocked null check in generatedComponent never sees a manager that is
   * only partly constructed.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled and is read by
   * getContext once the wrapper exists.
   */
  public boolean contextFixApplied = false;

  public final Object componentManagerLock = new Object();

  /**
   * Set on the first attach so that the component cast runs only once, even when both onAttach
   * overloads fire.
   */
  public boolean injected = false;

  public Hilt_ContactsSearchFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager once, guarded by double-checked locking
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Before the first attach, super.getContext() is null and this flag is still false, so the
    // method returns null instead of wrapping a null context.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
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
    ContextWrapper contextWrapper = this.contextWrapper;
    // The condition is true only when no wrapper exists yet or the existing wrapper resolves to
    // this same activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ContactsSearchFragment_GeneratedInjector injector = (ContactsSearchFragment_GeneratedInjector) generatedComponent();
      ContactsSearchFragment fragment = (ContactsSearchFragment) this;
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ContactsSearchFragment_GeneratedInjector injector = (ContactsSearchFragment_GeneratedInjector) generatedComponent();
      ContactsSearchFragment fragment = (ContactsSearchFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-bound wrapper so that views inflated here get this
    // fragment's context.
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
