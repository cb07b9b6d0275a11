/*
 * Hilt base for SpHomeScreenFragment, built on BaseFragment, that ties the fragment to a Dagger
 * fragment component. Attaching through either onAttach builds the context wrapper once and injects
 * once through SpHomeScreenFragment_GeneratedInjector. generatedComponent() creates the component
 * manager lazily, and getContext() and onGetLayoutInflater() hand out wrappers bound to it.
 */
package com.velrato.feature_second_phone.sp_home_screen;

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

public abstract class Hilt_SpHomeScreenFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach; onAttach(Activity) rejects a second attach whose activity differs from the one
   * this wrapper holds.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixed;

  /**
   * Volatile so that the double-checked locking in generatedComponent() publishes a fully built manager to other
   * threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The Integer layout id goes straight to BaseFragment; this class does not read it.
   */
  public Hilt_SpHomeScreenFragment(Integer contentLayoutId) {
    super(contentLayoutId);
    contextFixed = false;
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once the manager exists, and the inner check stops two racing
    // threads from each creating one.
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
    // Null before the first attach unless the fix flag was set; once set, the wrapper keeps being
    // returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed only once, when the wrapper is first built.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    // Marks the attach callback as handled, as the super call would.
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Re-attaching must use the context from the first attachment.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
        + "retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater in a new wrapper on every call rather than reusing contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Injection runs only once.
  private void inject() {
    // Setting the flag before calling inject keeps a second attach from injecting again.
    if (!injected) {
      injected = true;
      ((SpHomeScreenFragment_GeneratedInjector) generatedComponent())
          .injectSpHomeScreenFragment((SpHomeScreenFragment) this);
    }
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
