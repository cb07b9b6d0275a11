/*
 * Hilt_NoMatchFragment hooks a Compose fragment into Hilt. It builds a FragmentComponentManager
 * lazily, wraps the host context in a FragmentContextWrapper, and sends view model creation
 * through Hilt's factory. Attachment starts everything: either onAttach overload creates the
 * context wrapper. On the first call only, it also fetches the component as
 * NoMatchFragment_GeneratedInjector. After that, getContext and onGetLayoutInflater hand out
 * wrapped contexts, so lookups through them see this fragment's component.
 */
package com.velrato.feature.adaptive_onboarding.no_match;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.lib_android_base.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NoMatchFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked lock in generatedComponent publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Created once, on first attach or first getContext call, and never replaced, so it keeps the
     * first base context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    public boolean getContextFixApplied = false;
    /**
     * Guards injection so it runs once, even though both onAttach overloads may run for the same
     * attach.
     */
    public boolean injectionDone = false;
    public final Object componentManagerLock = new Object();

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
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

    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check inside the lock stops two racing threads from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves Hilt view models and passes all other requests to the superclass
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached unless the flag set in ensureContextWrapper is true;
        // otherwise the cached wrapper is returned whatever the current base context is.
        if (super.getContext() == null && !this.getContextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only once, from the same base context the wrapper was built on.
            this.getContextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes only when no wrapper exists yet or the wrapper resolves to this same activity, so
        // re-attaching a retained fragment to a new host is caught.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            NoMatchFragment_GeneratedInjector injector = (NoMatchFragment_GeneratedInjector) generatedComponent();
            NoMatchFragment fragment = (NoMatchFragment) this;
            // nothing to inject; only checks that the component is present
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            NoMatchFragment_GeneratedInjector injector = (NoMatchFragment_GeneratedInjector) generatedComponent();
            NoMatchFragment fragment = (NoMatchFragment) this;
            // nothing to inject; only checks that the component is present
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Uses a new wrapper around the inflater, not the cached contextWrapper, so inflated views
        // get a context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
