/*
 * Connects QrCodeFragment to Hilt on top of BaseFragment. It creates the fragment's component
 * manager lazily, wraps the host context so lookups and inflated views see this fragment, and runs
 * the one-time injection step on the first attach. Both onAttach overloads share the injected flag
 * and contextWrapper, so whichever runs first does the work and the other skips it. It also
 * supplies Hilt's view-model factory layered over the inherited default.
 */
package com.velrato.feature_esim_setup.esim_qr.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.lib_android_base.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_QrCodeFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Guards only the first creation of componentManager.
   */
  public final Object lock = new Object();

  public volatile FragmentComponentManager componentManager;

  public boolean contextFixApplied = false;

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public Hilt_QrCodeFragment() {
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
    // Double-checked creation: the volatile field is read without the lock and checked again
    // inside it, so concurrent first callers end up sharing one manager.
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
    // Hilt's factory receives the inherited factory as its delegate for view models it does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Nullable
  @Override
  public final Context getContext() {
    // Returns null only before a context exists, or after detach, while contextFixApplied is
    // false. Otherwise it returns the wrapper, which may be the one built at an earlier attach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is built once and then kept. contextFixApplied takes the flag read from the
      // context present at that moment.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // sameActivity holds on the first attach or when the wrapper's activity is the activity now
    // attaching.
    boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // injected is set before the component is cast, so a failing cast still leaves the flag true
    // and injection is not retried.
    if (!injected) {
      injected = true;
      // The injector declares no members, so only its presence is checked.
      QrCodeFragment_GeneratedInjector injector = (QrCodeFragment_GeneratedInjector) generatedComponent();
      QrCodeFragment fragment = (QrCodeFragment) this;
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members, so only its presence is checked.
      QrCodeFragment_GeneratedInjector injector = (QrCodeFragment_GeneratedInjector) generatedComponent();
      QrCodeFragment fragment = (QrCodeFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a new wrapper around this inflater, so views inflated through it get a
    // context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
