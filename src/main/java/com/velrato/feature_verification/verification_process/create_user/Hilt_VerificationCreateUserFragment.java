/*
 * Routes the Context and LayoutInflater of VerificationCreateUserFragment through a
 * ViewComponentManager.FragmentContextWrapper and attaches the fragment to Hilt's fragment
 * component. On attach, ensureContextWrapper caches one wrapper around the host context, and
 * generatedComponent lazily builds a FragmentComponentManager whose component is cast to
 * VerificationCreateUserFragment_GeneratedInjector. getContext and onGetLayoutInflater then hand
 * out wrappers instead of the bare context, and default view model creation is routed through
 * DefaultViewModelFactories.
 */
package com.velrato.feature_verification.verification_process.create_user;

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

public abstract class Hilt_VerificationCreateUserFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * ensureContextWrapper sets this once and never replaces it, so it stays bound to the first
     * host context it saw.
     */
    public ContextWrapper componentContext;
    public boolean componentContextInjected;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread assigned.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper on each call ties every view inflated for this fragment to a context
        // that carries the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // componentContextInjected holds the isFragmentGetContextFixDisabled result; after detach
        // super.getContext() is null, so this returns null when that flag is false and the cached
        // wrapper when it is true.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Holds only when no wrapper exists yet or the cached one resolves to this same activity,
        // because ensureContextWrapper never rebuilds the wrapper for a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The entry point injects nothing; it is only checked for null.
            VerificationCreateUserFragment_GeneratedInjector injector = (VerificationCreateUserFragment_GeneratedInjector) generatedComponent();
            VerificationCreateUserFragment fragment = (VerificationCreateUserFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // androidx's onAttach(Context) calls onAttach(Activity) when the host is an activity, so
        // the injected flag keeps the component lookup to one run per instance.
        if (!this.injected) {
            this.injected = true;
            // The entry point injects nothing; it is only checked for null.
            VerificationCreateUserFragment_GeneratedInjector injector = (VerificationCreateUserFragment_GeneratedInjector) generatedComponent();
            VerificationCreateUserFragment fragment = (VerificationCreateUserFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_VerificationCreateUserFragment() {
        // Hands a fixed int to BaseFragment; the final lock must be assigned here before any
        // attach can reach generatedComponent.
        super(2131624112);
        this.componentManagerLock = new Object();
        this.componentContextInjected = false;
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second, under the lock,
        // stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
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
