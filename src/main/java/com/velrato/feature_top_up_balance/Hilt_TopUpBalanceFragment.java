/*
 * Abstract Hilt base for the top-up balance fragment; the inject call casts this to
 * TopUpBalanceFragment, so only instances of that type can attach successfully. On the first
 * attach it wraps the host context in a FragmentContextWrapper, lazily builds the
 * FragmentComponentManager, and injects itself through TopUpBalanceFragment_GeneratedInjector.
 * Afterwards getContext and onGetLayoutInflater hand out wrapped contexts tied to this fragment.
 * The fields carry state between these callbacks: the wrapper is built once, the injected flag
 * allows one injection, and componentLock guards creation of the manager.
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

public abstract class Hilt_TopUpBalanceFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once by initContextWrapper and reused after that, so it keeps pointing at the first
     * host it saw.
     */
    public ContextWrapper contextWrapper;
    /**
     * Only ever set inside initContextWrapper, from FragmentGetContextFix; while false, getContext
     * returns null once the host context is gone, and while true it keeps returning the earlier
     * wrapper.
     */
    public boolean contextFixed;
    /**
     * Volatile so a thread that sees a non-null value at the unlocked first check also sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Set before the inject call in either onAttach overload, so a later attach or the other
     * overload never injects a second time.
     */
    public boolean injected;

    /**
     * layoutId goes straight to BaseFragment; with contextFixed false, getContext returns null
     * until a host context exists.
     */
    public Hilt_TopUpBalanceFragment(Integer layoutId) {
        super(layoutId);
        this.contextFixed = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The inner null check stops two threads that both passed the outer check from each creating a
     * manager.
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
     * Routes ViewModel creation through Hilt's DefaultViewModelFactories, handing it the
     * superclass factory to build on.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Example: before attach the host context is null and contextFixed is false, so null comes
     * back; after attach every call returns the same wrapper rather than the raw host context.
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
     * Only the first call builds the wrapper and reads the flag, so a later attach to a new host
     * keeps the old wrapper.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * The wrapper is never rebuilt, so this overload checks that a repeat attach targets the same
     * activity the wrapper already resolves to.
     */
    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The condition holds on a first attach, when no wrapper exists yet, or when the existing
        // wrapper resolves to this same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // Both casts must succeed: the component has to implement
        // TopUpBalanceFragment_GeneratedInjector and this object must be a TopUpBalanceFragment,
        // or a ClassCastException is thrown.
        if (!this.injected) {
            this.injected = true;
            ((TopUpBalanceFragment_GeneratedInjector)this.generatedComponent()).injectTopUpBalanceFragment((TopUpBalanceFragment)this);
        }

    }

    /**
     * Same wrapper setup and one-time injection as the Activity overload, but with no same-host
     * check.
     */
    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TopUpBalanceFragment_GeneratedInjector)this.generatedComponent()).injectTopUpBalanceFragment((TopUpBalanceFragment)this);
        }

    }

    /**
     * Each call makes a new wrapper around the superclass inflater and clones the inflater into
     * it, so views inflated here get a context tied to this fragment.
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
