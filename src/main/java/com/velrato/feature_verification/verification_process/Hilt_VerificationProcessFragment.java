/*
 * Adapts BaseComposeFragment to Hilt for VerificationProcessFragment. One lazily built
 * FragmentComponentManager serves generatedComponent, and a FragmentContextWrapper stands in for
 * the platform context and layout inflater. The first onAttach runs the injection step. The
 * component, wrapper and injected flag are instance state shared by both onAttach overloads, and
 * each overload calls super.onAttach first so that initContextWrapper has a context to wrap.
 */
package com.velrato.feature_verification.verification_process;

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

public abstract class Hilt_VerificationProcessFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixApplied = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_VerificationProcessFragment() {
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
        // Returns whatever DefaultViewModelFactories.getFragmentFactory yields for this fragment and the
        // superclass's default factory, so default view model lookups pass through that call.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured from the same context as the wrapper, on the first call only.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null. With contextFixApplied false this
        // returns null; with it true it returns the wrapper built at attach.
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
        // sameActivity starts true and turns false only when a wrapper already exists whose
        // FragmentComponentManager.findActivity differs from the activity now attaching.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The injector has no members to inject into this fragment.
            VerificationProcessFragment_GeneratedInjector injector = (VerificationProcessFragment_GeneratedInjector) generatedComponent();
            VerificationProcessFragment fragment = (VerificationProcessFragment) this;
            // The cast fails with ClassCastException if the component lacks the interface.
            // getClass() only makes a null component throw, and its result is discarded.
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
            VerificationProcessFragment_GeneratedInjector injector = (VerificationProcessFragment_GeneratedInjector) generatedComponent();
            VerificationProcessFragment fragment = (VerificationProcessFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater itself, not the fragment context, in a new FragmentContextWrapper on
        // every call, and inflates through a clone bound to it.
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
