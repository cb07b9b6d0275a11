/*
 * Gives a fragment base class a Hilt component and a wrapped context. generatedComponent() lazily
 * builds a FragmentComponentManager, initContextWrapper builds the one FragmentContextWrapper that
 * getContext returns, and onGetLayoutInflater hands out inflaters bound to a fresh wrapper. Both
 * onAttach callbacks build the wrapper and then cast generatedComponent()'s result to
 * SpUnavailableFragment_GeneratedInjector to inject this fragment. The injected flag limits that
 * to once per instance.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation;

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

public abstract class Hilt_SpUnavailableFragment extends BaseFragment implements GeneratedComponentManagerHolder {

  public Hilt_SpUnavailableFragment(Integer contentLayoutId) {
    // Forwards contentLayoutId unchanged to BaseFragment, so each subclass supplies its own value.
    super(contentLayoutId);
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixApplied = false;

  public final void initContextWrapper() {
    // The wrapper is built only once, so contextFixApplied comes from FragmentGetContextFix.isFragmentGetContextFixDisabled at
    // that first moment and is never recomputed.
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while super.getContext() is null and the flag is unset; once the flag is set, the stored
    // wrapper is returned even if super.getContext() later gives null.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made per call rather than reusing contextWrapper, so views inflated through
    // the clone see that wrapper as their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    // Marks the superclass callback as called.
    super.onAttach(activity);
    // A repeated attach with the same activity passes; only a different FragmentComponentManager.findActivity
    // result for the existing wrapper fails the check.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    // Whichever of onAttach(Activity) or onAttach(Context) runs first injects; the flag is set before the call, so the other
    // callback skips it.
    if (!injected) {
      injected = true;
      ((SpUnavailableFragment_GeneratedInjector) generatedComponent())
              .injectSpUnavailableFragment((SpUnavailableFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((SpUnavailableFragment_GeneratedInjector) generatedComponent())
              .injectSpUnavailableFragment((SpUnavailableFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the lock keeps concurrent callers from creating two.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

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
