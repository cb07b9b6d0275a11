/*
 * Base class for PlanDetailsFragment that hooks it into Hilt: it lazily creates a
 * FragmentComponentManager, wraps the host context, and injects the fragment through
 * PlanDetailsFragment_GeneratedInjector on first attach. initContextWrapper runs before injection,
 * so the wrapper exists by the time dependencies are injected. The subclass chooses the Integer
 * passed to BaseFragment. ViewModel factory and inflater go through Hilt's fragment helpers.
 */
package com.velrato.feature_buy_mobile_data.plan_details;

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

public abstract class Hilt_PlanDetailsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps super's Context; created lazily.
   */
  public ContextWrapper contextWrapper;

  /**
   * Result of FragmentGetContextFix for super's Context.
   */
  public boolean contextFixed = false;

  /**
   * Written once under componentLock; volatile lets threads that read it outside the lock see the
   * finished assignment.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Whether the fragment has already been injected.
   */
  public boolean injected = false;

  /**
   * Forwards the subclass's Integer unchanged to BaseFragment, unlike the global plans base class,
   * which passes a fixed value.
   */
  public Hilt_PlanDetailsFragment(Integer contentLayoutId) {
    super(contentLayoutId);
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
    // Outer null test avoids locking after creation; inner test, under the lock, keeps racing
    // threads to a single manager.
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
    // Returns null only while super has no context and contextFixed is false; otherwise the one
    // lazily built wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    } else {
      initContextWrapper();
      return contextWrapper;
    }
  }

  /**
   * Creates the context wrapper once; does not inject the fragment.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextFixed changes only here, at the moment the wrapper is first created.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // Passes true when no wrapper exists yet or the wrapper resolves to the same activity now
    // attaching.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initContextWrapper();
    // Setting the flag before calling inject means a second onAttach, from either overload, never
    // injects the fragment twice.
    if (!injected) {
      injected = true;
      ((PlanDetailsFragment_GeneratedInjector) this.generatedComponent()).injectPlanDetailsFragment((PlanDetailsFragment) this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PlanDetailsFragment_GeneratedInjector) this.generatedComponent()).injectPlanDetailsFragment((PlanDetailsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater itself in a FragmentContextWrapper and clones it, so inflated views
    // receive a fragment-bound context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
