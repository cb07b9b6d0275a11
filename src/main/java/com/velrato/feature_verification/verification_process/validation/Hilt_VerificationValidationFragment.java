/*
 * Connects VerificationValidationFragment to Hilt's fragment component and makes its Context and
 * inflated views go through a ViewComponentManager.FragmentContextWrapper. The first attach builds
 * and caches that wrapper, then fetches the component from a lazily created
 * FragmentComponentManager and casts it to VerificationValidationFragment_GeneratedInjector.
 * Afterwards getContext and onGetLayoutInflater serve wrappers, and ViewModel lookups use the
 * factory DefaultViewModelFactories returns.
 */
package com.velrato.feature_verification.verification_process.validation;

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

public abstract class Hilt_VerificationValidationFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Assigned only inside ensureContextWrapper, and only while null, so its host context is
     * whichever one was current on first use.
     */
    public ContextWrapper componentContext;
    public boolean componentContextInjected;
    /**
     * Read outside the lock in generatedComponent; volatile guarantees that a thread seeing it
     * non-null also sees a finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with a new wrapper lets views inflated here resolve this fragment from their
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether FragmentGetContextFix is disabled for the host; getContext uses it
            // to decide what to return once the host context goes away.
            this.componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: after detach the host context is null, so this returns null unless the recorded
        // flag is true, in which case the earlier wrapper comes back.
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
        // The condition is true on first attach, when no wrapper exists, and on a re-attach only
        // if the cached wrapper's activity matches.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The entry point injects nothing; it is only checked for null.
            VerificationValidationFragment_GeneratedInjector injector = (VerificationValidationFragment_GeneratedInjector) generatedComponent();
            VerificationValidationFragment fragment = (VerificationValidationFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Also reached after onAttach(Activity) has already run during the same attach, so the
        // flag stops a second component lookup.
        if (!this.injected) {
            this.injected = true;
            // The entry point injects nothing; it is only checked for null.
            VerificationValidationFragment_GeneratedInjector injector = (VerificationValidationFragment_GeneratedInjector) generatedComponent();
            VerificationValidationFragment fragment = (VerificationValidationFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_VerificationValidationFragment() {
        // BaseComposeFragment shows the fragment's Compose content; the final lock is assigned
        // before any attach can use it.
        super();
        this.componentManagerLock = new Object();
        this.componentContextInjected = false;
        this.injected = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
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
