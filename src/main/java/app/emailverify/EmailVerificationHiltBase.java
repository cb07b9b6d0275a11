/*
 * Base fragment that wires Hilt into a Compose fragment. It lazily builds one fragment component
 * manager, wraps both the fragment's context and its layout inflater in a Hilt context wrapper,
 * and routes default ViewModel creation through Hilt's factory. ensureInjected must run before
 * componentContext is read, which is why getContext and both onAttach overloads call it first. The
 * injected flag limits the component lookup in onAttach to the first attach of each instance.
 */
package app.emailverify;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.second_phone_verification.email_verification.presentation.EmailVerificationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class EmailVerificationHiltBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until ensureInjected wraps the superclass context. After that it is kept for the life
     * of the instance.
     */
    public ContextWrapper componentContext;
    /**
     * Set by ensureInjected from FragmentGetContextFix. When true, getContext still returns the
     * wrapper after the base context is gone.
     */
    public boolean hiltContextFlag = false;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The first check skips the lock once a manager exists, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the fragment has no base context and the flag is false, returns null rather than
        // the stored wrapper.
        if (super.getContext() == null && !this.hiltContextFlag) {
            return null;
        }
        ensureInjected();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity
    ) {
        super.onAttach(activity);
        // Fails when attached again to a different activity than the one the cached wrapper was
        // built from, because that wrapper would still point at the old activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // Only the first attach performs the component lookup. Later attaches skip it because the
        // flag never resets.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; only the component and fragment types are checked.
            EmailVerificationFragmentInjector injector = (EmailVerificationFragmentInjector) generatedComponent();
            EmailVerificationFragment fragment = (EmailVerificationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!this.injected) {
            this.injected = true;
            EmailVerificationFragmentInjector injector = (EmailVerificationFragmentInjector) generatedComponent();
            EmailVerificationFragment fragment = (EmailVerificationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle
    ) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt wrapper so views inflated through this fragment see the
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureInjected() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper and reads the flag. Later calls keep both
            // even if the base context changes.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-provided ViewModels can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
