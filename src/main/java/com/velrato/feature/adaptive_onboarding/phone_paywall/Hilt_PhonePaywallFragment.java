/*
 * Hilt_PhonePaywallFragment connects a Compose fragment to Hilt. It creates a
 * FragmentComponentManager on demand, wraps the host context in a FragmentContextWrapper, and
 * routes view model creation through Hilt's factory. Attaching drives the flow: each onAttach
 * overload makes sure the context wrapper exists. On the first call only, it also fetches the
 * component as PhonePaywallFragment_GeneratedInjector. From then on, getContext and
 * onGetLayoutInflater return wrapped contexts, so lookups through them reach this fragment's
 * component.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall;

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

public abstract class Hilt_PhonePaywallFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that threads skipping the lock in generatedComponent still see a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built once, on first attach or first getContext call, and never swapped, so it stays bound
     * to the first base context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Stores what isFragmentGetContextFixDisabled returned; when true, getContext still hands out
     * the wrapper after the base context becomes null.
     */
    public boolean getContextFixApplied = false;
    /**
     * Makes injection run only once, although both onAttach overloads can be invoked during a
     * single attach.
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
                // Checking again under the lock prevents two threads that both saw null from each
                // building a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt view models and forwards every other request to the
        // superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Gives null while detached unless the flag from ensureContextWrapper is true; otherwise
        // the cached wrapper is returned regardless of the current base context.
        if (super.getContext() == null && !this.getContextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only once, against the same base context used to build the wrapper.
            this.getContextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Holds only when no wrapper exists yet or the existing wrapper belongs to this activity,
        // which flags a retained fragment attached to a different host.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            PhonePaywallFragment_GeneratedInjector injector = (PhonePaywallFragment_GeneratedInjector) generatedComponent();
            PhonePaywallFragment fragment = (PhonePaywallFragment) this;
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
            PhonePaywallFragment_GeneratedInjector injector = (PhonePaywallFragment_GeneratedInjector) generatedComponent();
            PhonePaywallFragment fragment = (PhonePaywallFragment) this;
            // nothing to inject; only checks that the component is present
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater in a new FragmentContextWrapper rather than reusing contextWrapper,
        // so inflated views resolve to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
