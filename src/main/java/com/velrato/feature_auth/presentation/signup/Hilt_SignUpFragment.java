/*
 * Hilt base for the sign-up screen, built on SocialsLoginFragment, that supplies the fragment's
 * Hilt component, a wrapped context and a Hilt-aware ViewModel factory. Each onAttach lets the
 * superclass attach first, so the host context already exists when the wrapper is built. The
 * component is then looked up once. getContext and onGetLayoutInflater hand out
 * FragmentContextWrapper instances, and getDefaultViewModelProviderFactory wraps the superclass
 * factory.
 */
package com.velrato.feature_auth.presentation.signup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature_auth.presentation.base.SocialsLoginFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SignUpFragment extends SocialsLoginFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper and reused after that; getContext returns it instead of the
   * raw host context.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SignUpFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  // Lazily initializes componentManager, that manages injected fragment instance.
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

  @Override
  public final Object generatedComponent() {
    // Checked outside the lock so later calls skip synchronizing. The second check inside the
    // lock, together with the volatile field, means only one manager is created when threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition given to Preconditions.checkState holds on the first attach, when the wrapper
    // is still null, or when the existing wrapper leads back to this same activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // The injected flag keeps the component lookup to a single run even when both onAttach
    // overloads are called.
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and fragment types are checked.
      SignUpFragment_GeneratedInjector injector = (SignUpFragment_GeneratedInjector) generatedComponent();
      SignUpFragment fragment = (SignUpFragment) this;
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and fragment types are checked.
      SignUpFragment_GeneratedInjector injector = (SignUpFragment_GeneratedInjector) generatedComponent();
      SignUpFragment fragment = (SignUpFragment) this;
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach the flag is false and the base context is null, so this returns
    // null. After a detach with the flag true, it returns the wrapper built earlier.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return (baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this)));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
