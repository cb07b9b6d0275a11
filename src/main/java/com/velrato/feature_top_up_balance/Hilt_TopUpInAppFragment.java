/*
 * Abstract Hilt base for the in-app top-up fragment; the cast in onAttach means only
 * TopUpInAppFragment instances can attach without a ClassCastException. On attach it wraps the
 * host context, creates the FragmentComponentManager on first use, and injects through
 * TopUpInAppFragment_GeneratedInjector. After that, getContext and onGetLayoutInflater return
 * contexts wrapped around this fragment, and ViewModels come from a Hilt-aware factory. The
 * callbacks share four pieces of state: the wrapper, which is built once; the fix flag; the
 * volatile manager with its lock; and the one-time injected flag.
 */
package com.velrato.feature_top_up_balance;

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

public abstract class Hilt_TopUpInAppFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * The first initContextWrapper call assigns this field, and it is reused for the fragment's
     * lifetime.
     */
    public ContextWrapper contextWrapper;
    /**
     * Assigned only in initContextWrapper; when true, getContext returns the earlier wrapper even
     * though the host context is null.
     */
    public boolean contextFixed;
    /**
     * Volatile so the lock-free first read in generatedComponent sees a manager that is fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Flipped to true just before injecting, so injection happens at most once per instance.
     */
    public boolean injected;

    /**
     * Passes a fixed value to BaseFragment instead of taking one from the caller.
     */
    public Hilt_TopUpInAppFragment() {
        super(2131624108);
        this.contextFixed = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Two threads that both see null wait on componentLock, and only the first to get the lock
     * builds the manager.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Passes the superclass factory to Hilt's DefaultViewModelFactories and returns the factory
     * Hilt builds on top of it.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Example: once the fragment is detached and the flag is false, the host context is null, so
     * this returns null instead of the stale wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextFixed) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    /**
     * Does nothing once a wrapper exists, so the first host context decides both the wrapper and
     * the flag.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * A reused wrapper would still name the first host, so this checks that any repeat attach uses
     * the same activity.
     */
    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Holds on a first attach, when no wrapper exists yet, or when the existing wrapper
        // resolves to the given activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // Injection needs both casts to hold: the component must implement
        // TopUpInAppFragment_GeneratedInjector and this object must be a TopUpInAppFragment.
        if (!this.injected) {
            this.injected = true;
            ((TopUpInAppFragment_GeneratedInjector)this.generatedComponent()).injectTopUpInAppFragment((TopUpInAppFragment)this);
        }

    }

    /**
     * Performs the same wrapper setup and guarded injection without checking the host.
     */
    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TopUpInAppFragment_GeneratedInjector)this.generatedComponent()).injectTopUpInAppFragment((TopUpInAppFragment)this);
        }

    }

    /**
     * Wraps the superclass inflater in a new fragment-bound context on every call and returns a
     * clone of it.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
