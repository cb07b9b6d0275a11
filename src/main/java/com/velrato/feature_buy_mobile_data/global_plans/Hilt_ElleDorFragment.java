/*
 * Base class for ElleDorFragment that hooks it into Hilt: it lazily builds one
 * FragmentComponentManager, wraps the host context in a FragmentContextWrapper, and runs the
 * injection step once on first attach. Both onAttach overloads call initContextWrapper before
 * asking for the component, so getContext and the component share one wrapper. The ViewModel
 * factory and the layout inflater are routed through Hilt's fragment helpers. Injection here only
 * casts the component to ElleDorFragment_GeneratedInjector and the instance to
 * ElleDorFragment, so a wrong type fails with ClassCastException at attach time.
 */
package com.velrato.feature_buy_mobile_data.global_plans;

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

public abstract class Hilt_ElleDorFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Wraps super's Context; created lazily.
   */
  public ContextWrapper contextWrapper;

  /**
   * Result of FragmentGetContextFix for super's Context.
   */
  public boolean contextFixed = false;

  /**
   * Assigned once inside the componentLock block; volatile makes that write visible to threads
   * that read the field without the lock.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor that generatedComponent locks on to serialize creation of componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Whether the fragment has already been injected.
   */
  public boolean injected = false;

  /**
   * Passes a fixed int to BaseFragment; this is the only constructor, so a subclass cannot supply
   * a different value.
   */
  public Hilt_ElleDorFragment() {
    super(2131624052);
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
    // Double-checked locking: the outer test skips the lock once the manager exists, the inner
    // test stops two threads that both saw null from creating two managers.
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
    // Hands super's factory to DefaultViewModelFactories, and the factory it returns is used for
    // this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Example: after detach super.getContext() is null; with contextFixed false this returns null,
    // with it true the wrapper built earlier is returned instead.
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
      // Set only here, together with the wrapper, from the same super context the wrapper was
      // built on.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // The condition passed is true when no wrapper exists yet or the wrapper's activity is the
    // activity now attaching.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initContextWrapper();
    // The injected flag keeps the component lookup to one run per instance, even when both
    // onAttach overloads execute or attach repeats.
    if (!injected) {
      injected = true;
      // The entry point has no members to inject; only the component and fragment types are checked.
      ElleDorFragment_GeneratedInjector injector = (ElleDorFragment_GeneratedInjector) this.generatedComponent();
      ElleDorFragment fragment = (ElleDorFragment) this;
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The entry point has no members to inject; only the component and fragment types are checked.
      ElleDorFragment_GeneratedInjector injector = (ElleDorFragment_GeneratedInjector) this.generatedComponent();
      ElleDorFragment fragment = (ElleDorFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a FragmentContextWrapper built from it, so views inflated through
    // it see a context bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
