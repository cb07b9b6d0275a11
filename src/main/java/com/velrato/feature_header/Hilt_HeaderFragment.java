/*
 * Gives the header fragment a component-aware context and a single injection pass.
 * initializeComponentContext caches one FragmentContextWrapper, which getContext returns.
 * onGetLayoutInflater wraps each inflater separately. generatedComponent builds the
 * FragmentComponentManager lazily under a lock. The two onAttach overloads share the cached
 * wrapper and the injected flag, so injection happens once whichever overload runs first.
 */
package com.velrato.feature_header;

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

public abstract class Hilt_HeaderFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Read unlocked in generatedComponent; volatile lets other threads see the manager once it is
   * assigned.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  public boolean contextFixed = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_HeaderFragment() {
    // Passes the same layout id that FragmentHeaderBinding.inflate inflates.
    super(2131624068);
  }

  /**
   * Creates the wrapper on first use only. Both onAttach overloads and getContext call this, so
   * the first caller fixes the wrapper and the flag for the fragment's lifetime.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without a base context the wrapper is only created when the flag allows it.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    // contextFixed is only set alongside the wrapper. When it is true, the cached wrapper is
    // returned even though the base context is now null.
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Every call wraps the given inflater anew, independent of contextWrapper, so inflated views
    // reach the fragment through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base default factory is kept as the delegate, not discarded.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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


  @Override
  public final Object generatedComponent() {
    // The first check avoids locking once the manager exists; the second, under the lock, stops
    // two threads from each creating one.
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
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A later attach must map the cached wrapper to the same activity; a different activity makes
    // checkState throw an IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Setting the flag before injecting makes any further attach, through either overload, skip
    // injection.
    if (!injected) {
      injected = true;
      // The injector declares no members; the casts check the component and the fragment type.
      HeaderFragment_GeneratedInjector injector = (HeaderFragment_GeneratedInjector) generatedComponent();
      HeaderFragment fragment = (HeaderFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // The base attach comes first so that super.getContext() is available when the wrapper is
    // built.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      HeaderFragment_GeneratedInjector injector = (HeaderFragment_GeneratedInjector) generatedComponent();
      HeaderFragment fragment = (HeaderFragment) this;
      injector.getClass();
    }
  }
}
