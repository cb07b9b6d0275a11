/*
 * Gives a Hilt-enabled base fragment its dependency component, its view-model factory and a
 * wrapped context. The attach callbacks first build the context wrapper and then resolve the
 * component once. generatedComponent() creates the FragmentComponentManager lazily. getContext()
 * and onGetLayoutInflater() return FragmentContextWrapper instances rather than the raw host
 * context.
 */
package com.velrato.feature_verification.verification_start;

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

public abstract class Hilt_StartVerificationFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * volatile lets the unlocked null check in generatedComponent() see a manager built on another
     * thread, and the second check inside the lock stops two threads from both creating one.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * True only if ensureContextWrapper() found isFragmentGetContextFixDisabled true, so it is
     * never true while contextWrapper is still null.
     */
    public boolean contextFixApplied = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_StartVerificationFragment() {
        super();
    }

    @Override
    public final Object generatedComponent() {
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

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null, so this returns null when the flag is
        // false and the wrapper built at attach when it is true.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on a first attach, when there is no wrapper yet, or when the stored
        // wrapper resolves to this same activity; attaching to a different activity makes it
        // false.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is set before resolving, so resolution runs once even when both onAttach
        // overloads run.
        if (!injected) {
            injected = true;
            // The fragment has no members to inject; only the component is resolved.
            StartVerificationFragment_GeneratedInjector injector =
                    (StartVerificationFragment_GeneratedInjector) this.generatedComponent();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The fragment has no members to inject; only the component is resolved.
            StartVerificationFragment_GeneratedInjector injector =
                    (StartVerificationFragment_GeneratedInjector) this.generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a new wrapper around the parent inflater instead of reusing
        // contextWrapper.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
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
