/*
 * Adapts BaseFragment to Hilt for VerificationCreateAddressFragment. generatedComponent lazily
 * creates a single FragmentComponentManager, and getContext and onGetLayoutInflater hand out
 * FragmentContextWrapper instances. The first onAttach checks the host, sets up the wrapper and
 * casts the component to the injector interface. Because initContextWrapper reads
 * super.getContext(), the onAttach overloads call super.onAttach before it.
 */
package com.velrato.feature_verification.verification_process.create_address;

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

public abstract class Hilt_VerificationCreateAddressFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixApplied = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_VerificationCreateAddressFragment() {
        super(2131624111);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The null check is repeated inside the lock because two threads can both pass the
            // outer check; only the first to enter builds the manager.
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
        // Only the first call builds the wrapper and records contextFixApplied. Later calls leave
        // both as they are, so the wrapper keeps the context seen at attach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the platform context is null and contextFixApplied is false.
        // Otherwise it returns the cached wrapper, never the raw context.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        // A fragment re-attached to a new activity gives sameActivity false here, since the existing
        // wrapper's FragmentComponentManager.findActivity no longer matches.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The injector has no members to inject into this fragment.
            VerificationCreateAddressFragment_GeneratedInjector injector = (VerificationCreateAddressFragment_GeneratedInjector) generatedComponent();
            VerificationCreateAddressFragment fragment = (VerificationCreateAddressFragment) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // injected is set before the component lookup, so even if the cast throws, a later
        // onAttach will not try again.
        if (!injected) {
            injected = true;
            VerificationCreateAddressFragment_GeneratedInjector injector = (VerificationCreateAddressFragment_GeneratedInjector) generatedComponent();
            VerificationCreateAddressFragment fragment = (VerificationCreateAddressFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh FragmentContextWrapper around the superclass inflater and
        // returns a clone of that inflater bound to it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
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
