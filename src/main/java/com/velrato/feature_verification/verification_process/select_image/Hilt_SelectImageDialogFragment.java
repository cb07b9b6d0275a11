/*
 * Routes the Context and LayoutInflater of SelectImageDialogFragment through a
 * ViewComponentManager.FragmentContextWrapper and joins the dialog to Hilt's fragment component.
 * It extends androidx DialogFragment directly and offers two constructors. Attaching caches a
 * single wrapper through ensureContextWrapper, after which generatedComponent lazily builds a
 * FragmentComponentManager and the component is cast to
 * SelectImageDialogFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out
 * wrappers, and the default view model factory is replaced with one from
 * DefaultViewModelFactories.
 */
package com.velrato.feature_verification.verification_process.select_image;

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

public abstract class Hilt_SelectImageDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built at most once, so every later getContext call returns this same object, tied to the
     * first host.
     */
    public ContextWrapper componentContext;
    public boolean componentContextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Guards the attach-time component lookup; nothing here resets it, so re-attaching the same
     * instance skips the lookup.
     */
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater around a new wrapper, so inflated dialog views receive a
        // context carrying this fragment.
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
        // Example: once detached, super.getContext() is null; with componentContextInjected false
        // (the fix enabled) this yields null, otherwise it yields the old wrapper.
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
        // The condition is true only for a first attach or a re-attach to the same activity, since
        // the cached wrapper cannot follow a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The entry point injects nothing; it is only checked for null.
            SelectImageDialogFragment_GeneratedInjector injector = (SelectImageDialogFragment_GeneratedInjector) generatedComponent();
            SelectImageDialogFragment fragment = (SelectImageDialogFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The entry point injects nothing; it is only checked for null.
            SelectImageDialogFragment_GeneratedInjector injector = (SelectImageDialogFragment_GeneratedInjector) generatedComponent();
            SelectImageDialogFragment fragment = (SelectImageDialogFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_SelectImageDialogFragment() {
        // The no-argument form keeps DialogFragment's default constructor in effect.
        this.componentManagerLock = new Object();
        this.componentContextInjected = false;
        this.injected = false;
    }

    public Hilt_SelectImageDialogFragment(int i) {
        // Passes a fixed int to the androidx DialogFragment constructor that accepts a content
        // layout id.
        super(2131624011);
        this.componentManagerLock = new Object();
        this.componentContextInjected = false;
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // Double-checked locking on componentManagerLock means concurrent callers still share one
        // FragmentComponentManager.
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
