/*
 * Base class that links a dialog fragment to Hilt: onAttach(Context) and onAttach(Activity) both build a cached wrapper around
 * the host context and, only once, cast the fragment's component to the generated injector type.
 * generatedComponent() makes the component manager lazily, getContext() returns the cached wrapper, and onAttach(Activity) checks that the
 * instance is not reattached to another activity.
 */
package com.velrato.feature_payment.payment_plan.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PaymentPlanDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  public Hilt_PaymentPlanDialogFragment() {
  }

  // The given id is ignored; the dialog always uses its own layout resource.
  public Hilt_PaymentPlanDialogFragment(int contentLayoutId) {
    super(2131624009);
  }


  /**
   * Returns Hilt's fragment factory, built from this fragment and the superclass factory.
   */
  @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Runs at most once; the flag comes from the same context in the same step, so neither changes
   * afterward.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  /**
   * The volatile field lets the unlocked check see a fully built manager; the inner check keeps
   * two threads from each creating one.
   */
  @Override public final Object generatedComponent() {
    // The component manager is created once, guarded by a lock.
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
  public final Context getContext() {
    // Once cached, the wrapper is still returned if super.getContext() later becomes null, as long as the
    // flag is true.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag is shared with onAttach(Activity), so this runs on whichever comes first; a component of the wrong
    // type fails here with ClassCastException.
    if (!injected) {
      injected = true;
      // Nothing is injected; the casts only check the component and fragment types.
      PaymentPlanDialogFragment_GeneratedInjector injector = (PaymentPlanDialogFragment_GeneratedInjector) generatedComponent();
      PaymentPlanDialogFragment fragment = (PaymentPlanDialogFragment) this;
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    // Marks the attach callback as handled.
    super.onAttach(activity);
    // The fragment must not be attached again to a different activity.
    ContextWrapper wrapper = contextWrapper;
    // Passes on a first attach, when no wrapper exists yet.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                               "onAttach called multiple times with different Context! "
                                   + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected; the casts only check the component and fragment types.
      PaymentPlanDialogFragment_GeneratedInjector injector = (PaymentPlanDialogFragment_GeneratedInjector) generatedComponent();
      PaymentPlanDialogFragment fragment = (PaymentPlanDialogFragment) this;
    }
  }

  // Clone the inflater with a context that wraps this fragment.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call builds a fresh wrapper rather than reusing the cached field.
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return superLayoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }


  public boolean contextFixApplied = false;
  // Cached ContextWrapper for injected Fragments
  public ContextWrapper contextWrapper;

  /**
   * Read without the lock in generatedComponent(), hence volatile.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Never reset, so later attaches skip the cast.
   */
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
