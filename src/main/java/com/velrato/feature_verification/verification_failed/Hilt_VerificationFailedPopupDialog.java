/*
 * Adapts a DialogFragment to Hilt: it lazily builds one FragmentComponentManager, wraps the
 * context in FragmentContextWrapper, and injects VerificationFailedPopupDialog on first attach.
 * Both onAttach overloads call initContextWrapper and then a single guarded inject. They do so
 * only after super.onAttach has supplied a context.
 */
package com.velrato.feature_verification.verification_failed;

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

public abstract class Hilt_VerificationFailedPopupDialog extends DialogFragment implements GeneratedComponentManagerHolder {
    public boolean contextFixApplied = false;
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a thread reading it outside componentLock sees either null or a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_VerificationFailedPopupDialog() {
    }

    public Hilt_VerificationFailedPopupDialog(int contentLayoutId) {
        super(2131624021);
    }

    @Override
    public final Object generatedComponent() {
      // Double-checked creation: the second null check under componentLock stops two threads that
      // both saw null from building two managers.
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

    public final void initContextWrapper() {
      // Runs once per instance. Afterwards the wrapper and contextFixApplied stay fixed, even if
      // super.getContext() later returns null.
      if (contextWrapper == null) {
        contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
          ;
      }
    }

    @Override
    public final Context getContext() {
      // Before attach or after detach the platform context is null. Null comes back unless
      // contextFixApplied is true, in which case the earlier wrapper is returned unchanged.
      if (super.getContext() == null && !contextFixApplied) {
        return null;
      }
      initContextWrapper();
      return contextWrapper;
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // The check value is true when no wrapper exists yet, or when FragmentComponentManager.findActivity of
      // the existing wrapper is this same activity.
      Preconditions.checkState(
          contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be"
              + " retained.");
      initContextWrapper();
      // Setting injected first keeps inject from running twice when both onAttach overloads are
      // called.
      if (!injected) {
        injected = true;
        ((VerificationFailedPopupDialog_GeneratedInjector) generatedComponent()).injectVerificationFailedPopupDialog((VerificationFailedPopupDialog) this);
      }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      if (!injected) {
        injected = true;
        ((VerificationFailedPopupDialog_GeneratedInjector) generatedComponent()).injectVerificationFailedPopupDialog((VerificationFailedPopupDialog) this);
      }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(
          FragmentComponentManager.createContextWrapper(inflater, this));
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
}
