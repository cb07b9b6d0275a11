/*
 * Gives the base bottom-sheet dialog a component-aware context and a one-time injection step.
 * Attaching builds a FragmentContextWrapper around the host context, which getContext then
 * returns. The layout inflater gets its own wrapper. generatedComponent lazily creates the
 * FragmentComponentManager whose component is cast to RegionPlansFragment_GeneratedInjector. Both
 * onAttach overloads share the cached wrapper and the injected flag, so whichever runs first does
 * the work.
 */
package com.velrato.feature_buy_mobile_data.region_plans;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.lib_android_base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RegionPlansFragment extends BaseBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * generatedComponent reads this without the lock; volatile makes the single manager visible to
   * every thread once it is written.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  public boolean contextFixed = false;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The layout id goes straight to the base class, so each subclass chooses its own content
   * layout.
   */
  public Hilt_RegionPlansFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The wrapper is built only once. Later calls from getContext and from either onAttach keep the
   * first wrapper and the flag read alongside it.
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
    // contextFixed is only ever set together with the wrapper. So when it is true, the cached
    // wrapper is returned even after the base context has gone null.
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Each call makes a fresh wrapper around the inflater, separate from contextWrapper, so views
    // inflated from it resolve the fragment through their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base factory is passed on as a delegate rather than replaced.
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
    // Double-checked locking: the outer test skips the lock once the manager exists, and the inner
    // test stops two racing threads from each building one.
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
    // On a repeat attach, the cached wrapper must resolve to the same activity. Otherwise
    // checkState throws, as happens when a retained fragment is moved to a new activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The flag limits injection to once per instance, however many attaches occur and through
    // whichever overload.
    if (!injected) {
      injected = true;
      // The injector declares no members; the casts check the component and the fragment type.
      RegionPlansFragment_GeneratedInjector injector = (RegionPlansFragment_GeneratedInjector) generatedComponent();
      RegionPlansFragment fragment = (RegionPlansFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The base attach runs first so that super.getContext() is set before the wrapper is built
    // from it.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      RegionPlansFragment_GeneratedInjector injector = (RegionPlansFragment_GeneratedInjector) generatedComponent();
      RegionPlansFragment fragment = (RegionPlansFragment) this;
      injector.getClass();
    }
  }
}
