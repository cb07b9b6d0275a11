/*
 * Base class for SubscriptionDetailDialogFragment that adds Hilt injection to a BottomSheetDialogFragment.
 * The first onAttach call builds the context wrapper, lazily creates the fragment component
 * through generatedComponent and casts it to the generated injector entry point. getContext and
 * onGetLayoutInflater return FragmentContextWrapper instances bound to this fragment, while
 * getDefaultViewModelProviderFactory routes view model creation through Hilt's fragment factory.
 * The wrapper, the component manager and injectionDone are per-instance state, each set once and
 * then reused for later attaches and calls.
 */
package com.velrato.feature_subscription.presentation.subscription_details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SubscriptionDetailDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once by initContextWrapper from the first base context and kept from then on, even
   * after detach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Assigned from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is
   * created; while true, getContext still returns the wrapper after the base context becomes null.
   */
  public boolean contextFixApplied = false;

  /**
   * Volatile so that the unlocked first check in generatedComponent sees a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injectionDone = false;

  /**
   * The public no-arg constructor lets the framework recreate the fragment by reflection.
   */
  public Hilt_SubscriptionDetailDialogFragment() {
  }

  public Hilt_SubscriptionDetailDialogFragment(int contentLayoutId) {
    super(2131624013);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the fast path skips the lock once the manager exists, and the
    // recheck inside the lock prevents two threads from creating two managers.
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
    // Hilt's fragment factory wraps the default factory from the superclass and delegates to it
    // for view models Hilt does not build.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // When there is no base context and contextFixApplied is false, as before attach, null is
    // returned rather than building a wrapper around null.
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

    // Passes when no wrapper exists yet or when the wrapper's activity is the one now attaching;
    // attaching the same instance to another activity violates it.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " +
        "Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both overloads can run during one attach; the flag ensures only the first one performs the
    // injection step.
    if (!injectionDone) {
      injectionDone = true;
      // This cast works only if the generated component implements
      // SubscriptionDetailDialogFragment_GeneratedInjector; otherwise a ClassCastException is
      // thrown.
      SubscriptionDetailDialogFragment_GeneratedInjector injector = (SubscriptionDetailDialogFragment_GeneratedInjector) generatedComponent();
      SubscriptionDetailDialogFragment fragment = (SubscriptionDetailDialogFragment) this;
      // The entry point has no members to inject, so only the null check remains
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // The superclass call comes first so that super.getContext() is available when
    // initContextWrapper builds the wrapper.
    super.onAttach(context);
    initContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      SubscriptionDetailDialogFragment_GeneratedInjector injector = (SubscriptionDetailDialogFragment_GeneratedInjector) generatedComponent();
      SubscriptionDetailDialogFragment fragment = (SubscriptionDetailDialogFragment) this;
      // The entry point has no members to inject, so only the null check remains
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater getterInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater wraps its context with this fragment, so views it inflates can reach the
    // fragment through their context.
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
