/*
 * Base fragment that sets up Hilt for ChatDetailsFragment. It lazily builds a fragment component
 * manager, wraps the host context so that Hilt can find components through it, and sends view
 * model creation and layout inflation through Hilt wrappers. On the first onAttach it builds the
 * wrapper and then fetches the component once, guarded by injected, and from then on getContext
 * returns the wrapper. The constructor passes the layout value straight to BaseFragment.
 */
package com.velrato.feature_second_phone_chats.details.presentation;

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

public abstract class Hilt_ChatDetailsFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContextWrapper;

  /**
   * volatile together with the lock gives double-checked locking, so the manager is created at
   * most once even if threads race in generatedComponent.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Set from FragmentGetContextFix when the wrapper is first built. When it is true, getContext
   * keeps returning the wrapper even after the base context has become null.
   */
  public boolean contextFixApplied = false;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so the component is fetched only once per instance even
   * when both overloads run for one attach.
   */
  public boolean injected = false;

  public Hilt_ChatDetailsFragment() {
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
    // Hilt's fragment factory creates Hilt view models and hands any other view model to the
    // superclass's default factory.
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
    // Before attach, or after detach with the flag false, the base context is null and null is
    // returned. With the flag true, the wrapper built at attach is returned instead.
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
    // Fails when an earlier attach built the wrapper around a different activity, which happens
    // when the same instance is attached to a new host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The cast requires the fragment component to implement the injector interface; getting the
      // component is the only injection step here.
      ChatDetailsFragment_GeneratedInjector injector = (ChatDetailsFragment_GeneratedInjector) generatedComponent();
      ChatDetailsFragment fragment = (ChatDetailsFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // Same steps as the Activity overload, but without the same-host check.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ChatDetailsFragment_GeneratedInjector injector = (ChatDetailsFragment_GeneratedInjector) generatedComponent();
      ChatDetailsFragment fragment = (ChatDetailsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new FragmentContextWrapper, so views inflated for this
    // fragment get a context tied to the fragment and not only to the activity.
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
