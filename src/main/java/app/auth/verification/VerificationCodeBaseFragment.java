/*
 * Hilt-style base for VerificationCodeFragment that builds its component lazily and makes the
 * fragment's context and inflater a Hilt context wrapper. On attach it first checks that a
 * re-attach reuses the same activity, then creates the wrapper once, then runs the injection step
 * at most once per instance. The component manager is shared through a volatile field guarded by
 * lock, so the first caller of generatedComponent creates it. getContext and onGetLayoutInflater
 * both hand out wrapped contexts, and getDefaultViewModelProviderFactory routes ViewModel creation
 * through Hilt's fragment factory.
 */
package app.auth.verification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.SlideAnimFragment;

import com.velrato.feature_auth.presentation.verification.VerificationCodeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that gives VerificationCodeFragment its component and wraps its context and
 * inflater in a Hilt context wrapper.
 */
public abstract class VerificationCodeBaseFragment extends SlideAnimFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until initializeContextWrapper first runs; after that it is kept for the life of the
     * instance.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object lock;
    /**
     * Guards the injection block because both onAttach overloads may run for a single attach.
     */
    public boolean injectedOnce;

    public VerificationCodeBaseFragment() {
        super(null);
        disableGetContextFix = false;
        lock = new Object();
        injectedOnce = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity;
        // A fresh fragment has no wrapper yet and passes; a wrapper bound to a different activity
        // fails the check below, so instances must not be reused across activities.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the activity check so a wrapper is only created for the activity that was
        // accepted.
        initializeContextWrapper();
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            VerificationCodeFragmentInjector injector = (VerificationCodeFragmentInjector) generatedComponent();
            // The cast requires the concrete class to be VerificationCodeFragment; any other
            // subclass throws ClassCastException here.
            VerificationCodeFragment fragment = (VerificationCodeFragment) this;
            // Throws NullPointerException if generatedComponent() returned null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before the injection step, so code reached from
        // generatedComponent already sees it.
        initializeContextWrapper();
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            VerificationCodeFragmentInjector injector = (VerificationCodeFragmentInjector) generatedComponent();
            VerificationCodeFragment fragment = (VerificationCodeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the Hilt context wrapper as their context instead of the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates at most one FragmentComponentManager, even
        // across threads.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        }
        // The component comes from the manager created above, whichever caller reached this method
        // first.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate for Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContextWrapper() {
        // Only the first call does anything, so disableGetContextFix reflects the context seen at
        // that first call.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless disableGetContextFix was set from isFragmentGetContextFixDisabled.
        if (super.getContext() == null && !this.disableGetContextFix)
            return null;
        // Past the null check every call returns the same wrapper, creating it on first use.
        initializeContextWrapper();
        return contextWrapper;
    }
}
