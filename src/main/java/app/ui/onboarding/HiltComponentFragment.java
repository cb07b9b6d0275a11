/*
 * Gives an onboarding fragment Hilt's component wiring: a lazily built FragmentComponentManager, a
 * context wrapper tied to the fragment, and a one-time injection step run on attach. Both onAttach
 * overloads create the wrapper through injectIfNeeded, then run injection only while injected is
 * false, so repeated attaches inject once. getContext, onGetLayoutInflater and the view model
 * factory all route through the Hilt wrappers, so subclass code sees the wrapped context rather
 * than the raw one.
 */
package app.ui.onboarding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.onboarding.XChaCha20Poly1305ProtoSerialization;
import app.ui3.ComposeFragment;

import com.velrato.feature_onboarding.onboarding.OnboardingFragment;





public abstract class HiltComponentFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the double-checked creation in componentManager and generatedComponent makes a
     * fully built manager visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Set once, together with the wrapper, from FragmentGetContextFix. When true, getContext keeps
     * returning the wrapper after the fragment's own context is null.
     */
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = false;
        ContextWrapper baseContext = this.contextWrapper;
        // A fragment re-attached to a different activity would still hold a wrapper around the old
        // one; that case fails checkState with IllegalStateException.
        if (baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity) {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // Injection hook; the cast checks the concrete fragment type.
            GetStartedEvents injector = (GetStartedEvents) generatedComponent();
            // Throws ClassCastException unless the concrete fragment is an OnboardingFragment.
            OnboardingFragment fragment = (OnboardingFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context baseContext) {
        super.onAttach(baseContext);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            GetStartedEvents injector = (GetStartedEvents) generatedComponent();
            OnboardingFragment fragment = (OnboardingFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive a ViewComponentManager.FragmentContextWrapper tied to this fragment,
        // not the plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked read skips the lock once the manager exists, and the locked re-check stops
        // two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's DefaultViewModelFactories, which returns the
        // factory this fragment uses for its view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // Runs only while no wrapper exists, so the first call after attach fixes both the wrapper
        // and the flag, and later calls do nothing.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag false, a fragment without a context reports null; with it true, the stored
        // wrapper is returned anyway.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }
}
