/*
 * Hilt base for PrineVikDialog, built on DialogFragment, that supplies the dialog's Hilt
 * component, a wrapped context and a Hilt-aware ViewModel factory. Each onAttach lets
 * DialogFragment attach first, so the host context exists when ensureContextWrapper builds the
 * wrapper. The component is then looked up once. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory each return Hilt-wrapped versions of what the superclass
 * gives.
 */
package com.velrato.feature_buy_mobile_data.amount_picker.presentation;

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

public abstract class Hilt_PrineVikDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
   * returning the old wrapper after detach instead of null.
   */
  public boolean contextFixApplied = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Two constructors mirror DialogFragment's: one with no layout, and one passing a layout id
   * straight through.
   */
  public Hilt_PrineVikDialog() {
    super();
  }

  public Hilt_PrineVikDialog(int contentLayoutId) {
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
    // The condition passed to Preconditions.checkState is true on the first attach, while the
    // wrapper is null, or when the existing wrapper resolves to the same activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Guarded by injected so the lookup runs once per instance, even if both onAttach overloads
    // fire.
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and dialog types are checked.
      PrineVikDialog_GeneratedInjector injector = (PrineVikDialog_GeneratedInjector) generatedComponent();
      PrineVikDialog dialog = (PrineVikDialog) this;
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component and dialog types are checked.
      PrineVikDialog_GeneratedInjector injector = (PrineVikDialog_GeneratedInjector) generatedComponent();
      PrineVikDialog dialog = (PrineVikDialog) this;
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext is used here because the overridden getContext would call back into this
      // method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: if this is called before any attach, the flag is still false and the base context
    // is null, so the result is null. If the flag was set true on attach, the stored wrapper
    // outlives detach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fresh wrapper on each call, separate from contextWrapper, so views inflated for
    // this dialog get a context tied to it.
    return (baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this)));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to DefaultViewModelFactories as the delegate behind Hilt's
    // fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
