/*
 * Supplies the dialog fragment PaymentBackupDialogFragment with a Hilt fragment component and a
 * Hilt-wrapped context. On the first onAttach it wraps the host context, lazily creates the component manager, and casts the
 * resulting component to the fragment's injector type; the injected flag keeps that to one pass.
 * getContext, onGetLayoutInflater and the default ViewModel factory all hand out Hilt wrappers, so
 * views and ViewModels created under the fragment can reach its component.
 */
package com.velrato.feature_payment.payment_dialog.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.DialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PaymentBackupDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixApplied;

  /**
   * Read without the lock in generatedComponent, so volatile makes a manager published by one
   * thread fully visible to the others.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector cast, so whichever onAttach overload runs second, or a repeat attach,
   * skips injection.
   */
  public boolean injected = false;

  public Hilt_PaymentBackupDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
    contextFixApplied = false;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the outer test avoids locking once the manager exists, and the
    // inner test stops two racing threads from each building a manager.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Idempotent: the wrapper is built once from the base context present at that moment and reused
   * afterwards, and contextFixApplied stores what FragmentGetContextFix reports for that context.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With a null base context and the flag false, this returns null like a detached plain
    // Fragment; once the flag is true, the existing wrapper is returned even after detach.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper left from an earlier attach must belong to this same activity, so reattaching the
    // fragment to a different activity fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      PaymentBackupDialogFragment_GeneratedInjector injector = (PaymentBackupDialogFragment_GeneratedInjector) generatedComponent();
      PaymentBackupDialogFragment fragment = (PaymentBackupDialogFragment) this;
      // Nothing to inject; only the injector and the fragment type are checked.
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      PaymentBackupDialogFragment_GeneratedInjector injector = (PaymentBackupDialogFragment_GeneratedInjector) generatedComponent();
      PaymentBackupDialogFragment fragment = (PaymentBackupDialogFragment) this;
      // Nothing to inject; only the injector and the fragment type are checked.
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Builds a new wrapper on each call, so views inflated through this inflater get a context
    // tied to this fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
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
