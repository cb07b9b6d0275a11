/*
 * Base class for CountryCodeFragment that connects it to Hilt. It lazily creates a
 * FragmentComponentManager, wraps both the context and the layout inflater in
 * FragmentContextWrapper, and routes the default ViewModel factory through
 * DefaultViewModelFactories. Both onAttach overloads set up the wrapper after the superclass
 * attach and run the injection step once, guarded by the injected flag. getContext stays null
 * until attach; once isContextFixed is set, it keeps returning the wrapper.
 */
package com.velrato.feature_countries_code.presentation;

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

public abstract class Hilt_CountryCodeFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the unsynchronized first check in generatedComponent sees a fully built
   * manager that another thread published.
   */
  public volatile FragmentComponentManager componentManager;
  public ContextWrapper contextWrapper;
  /**
   * True when the context fix is disabled. In that case getContext keeps returning the wrapper
   * even after super.getContext becomes null.
   */
  public boolean isContextFixed = false;
  public final Object componentLock = new Object();
  /**
   * Shared by both onAttach overloads, so the injection step runs only on the first attach,
   * whichever overload is called.
   */
  public boolean injected = false;

  @SuppressWarnings("UnusedDeclaration")
  public Hilt_CountryCodeFragment(Integer layoutId) {
    super(layoutId);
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
    // Double-checked locking. The outer check skips the lock once the manager exists; the inner
    // check stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Note: This relies on getContext returning null to know if onAttach has been called. While
  // unlikely, it could cause issues if getContext is over-overridden.
  public final void ensureContextWrapper() {
    // Builds the wrapper only once. It must run after super.onAttach so that super.getContext
    // supplies a real base context for the wrapper and for the flag lookup.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first attach, super.getContext is null and isContextFixed is false, so callers
    // see null, as they would with a plain fragment.
    if (super.getContext() == null && !isContextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory in Hilt's fragment factory, so ViewModels obtained
    // through the default provider go through it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a FragmentContextWrapper, so views inflated for this fragment
    // receive the wrapper as their context instead of the bare activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The condition holds on the first attach, when no wrapper exists yet, or when the existing
    // wrapper belongs to the same activity. Reattaching to a different activity does not meet it.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
        + "retained.");
    ensureContextWrapper();
    // The flag is set before the component is fetched, so a later attach through either overload
    // skips this block.
    if (!injected) {
      injected = true;
      CountryCodeFragment_GeneratedInjector injector = (CountryCodeFragment_GeneratedInjector) generatedComponent();
      // The injector has no members to inject; only the casts and the null check remain
      CountryCodeFragment fragment = (CountryCodeFragment) this;
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // ensureContextWrapper comes after super.onAttach so that super.getContext already returns the
    // attached context.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      CountryCodeFragment_GeneratedInjector injector = (CountryCodeFragment_GeneratedInjector) generatedComponent();
      // The injector has no members to inject; only the casts and the null check remain
      CountryCodeFragment fragment = (CountryCodeFragment) this;
      injector.getClass();
    }
  }
}
