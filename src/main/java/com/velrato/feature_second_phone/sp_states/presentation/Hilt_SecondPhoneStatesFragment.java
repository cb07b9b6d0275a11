/*
 * Base class that connects a fragment to the Hilt graph. It lazily creates one
 * FragmentComponentManager, wraps the host context in a FragmentContextWrapper bound to this
 * fragment, and routes view model creation and layout inflation through that wrapper.
 * ensureContextWrapper captures super.getContext() on its first run, so an attach has to happen
 * before getContext returns anything useful. componentContext, componentInjectionRequested and
 * contextFixApplied are written during the first attach and never cleared here, so an instance
 * belongs to one host activity for its whole life.
 */
package com.velrato.feature_second_phone.sp_states.presentation;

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

public abstract class Hilt_SecondPhoneStatesFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean componentInjectionRequested = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_SecondPhoneStatesFragment(Integer layoutResId) {
    super(layoutResId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The volatile field lets readers skip the lock once the manager is set. The repeated null test
   * inside componentLock ensures only one manager is ever built, even when threads race.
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
    // Uses Hilt's fragment factory, with the superclass factory as the fallback for view models
    // that Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean contextFixApplied = false;

  @Override
  public final Context getContext() {
    // When contextFixApplied is false, a detached fragment returns null as a plain Fragment would.
    // When it is true, the wrapper saved at first attach is still returned after detach.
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
    // For a second attach, the saved wrapper has to resolve to the same activity passed in now.
    // The first attach passes trivially because no wrapper exists yet.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!componentInjectionRequested) {
      componentInjectionRequested = true;
      // The injector has no members to inject; only the component lookup and casts remain.
      SecondPhoneStatesFragment_GeneratedInjector injector = (SecondPhoneStatesFragment_GeneratedInjector) generatedComponent();
      SecondPhoneStatesFragment fragment = (SecondPhoneStatesFragment) this;
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // If super.onAttach(context) calls onAttach(Activity), that overload sets the flag first and
    // this block does nothing, so the lookup and casts run once per instance.
    if (!componentInjectionRequested) {
      componentInjectionRequested = true;
      SecondPhoneStatesFragment_GeneratedInjector injector = (SecondPhoneStatesFragment_GeneratedInjector) generatedComponent();
      SecondPhoneStatesFragment fragment = (SecondPhoneStatesFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater so that inflated views receive a context
    // linked to this fragment rather than the bare host.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
