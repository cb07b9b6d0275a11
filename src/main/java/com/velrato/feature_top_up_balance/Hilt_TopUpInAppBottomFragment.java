/*
 * Abstract Hilt base for a bottom-sheet dialog fragment; injection casts this to
 * TopUpInAppBottomFragment, so only that type can attach without a ClassCastException. Attaching
 * first builds a FragmentContextWrapper around the host context, then obtains the fragment
 * component from a lazily created FragmentComponentManager and injects through
 * TopUpInAppBottomFragment_GeneratedInjector. getContext and onGetLayoutInflater return contexts
 * wrapped around this fragment, and the ViewModel factory goes through Hilt. The wrapper, the
 * injected flag and the lock-guarded manager are state shared by these lifecycle callbacks.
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TopUpInAppBottomFragment
        extends BottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Created lazily in initContextWrapper and never replaced afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Becomes true only when initContextWrapper reads the disabled flag; in that case getContext
     * still returns the old wrapper after the host context turns null.
     */
    public boolean contextFixed;
    /**
     * Read without the lock first, so it must be volatile for the double check in
     * generatedComponent to see a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    /**
     * Guards against a second inject, whether from a repeated attach or from both onAttach
     * overloads running.
     */
    public boolean injected;

    /**
     * BottomSheetDialogFragment gets no layout argument here, unlike the BaseFragment-based bases
     * in this package.
     */
    public Hilt_TopUpInAppBottomFragment() {
        this.contextFixed = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * A second null check under componentLock keeps racing callers from building two managers.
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
     * Hilt's DefaultViewModelFactories receives the superclass factory and returns the factory
     * this fragment uses.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null only while the host context is null and the flag is false; otherwise it first
     * makes sure the wrapper exists and returns it.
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
     * Only the first call builds the wrapper and reads FragmentGetContextFix; every later call
     * does nothing.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * Because the wrapper is kept across attaches, a repeat attach must name the activity the
     * wrapper already resolves to.
     */
    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // True when no wrapper exists yet, or when findActivity on the existing wrapper gives back
        // this same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        // The flag is set before inject, so a second attach does not inject again. The casts need
        // a component that implements TopUpInAppBottomFragment_GeneratedInjector and an object of
        // type TopUpInAppBottomFragment.
        if (!this.injected) {
            this.injected = true;
            ((TopUpInAppBottomFragment_GeneratedInjector)this.generatedComponent()).injectTopUpInAppBottomFragment((TopUpInAppBottomFragment)this);
        }

    }

    /**
     * Builds the wrapper and injects once, like the Activity overload, but does not compare hosts.
     */
    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TopUpInAppBottomFragment_GeneratedInjector)this.generatedComponent()).injectTopUpInAppBottomFragment((TopUpInAppBottomFragment)this);
        }

    }

    /**
     * Builds a new context wrapper on every call rather than caching one, and clones the
     * superclass inflater into it for this fragment.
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
