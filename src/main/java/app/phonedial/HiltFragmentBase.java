/*
 * Hilt base for the phone dial Compose fragment. It lazily creates one FragmentComponentManager
 * that componentManager and generatedComponent share. It wraps the base context and the layout
 * inflater in a Hilt context wrapper and supplies Hilt's ViewModel factory. ensureInjected builds
 * the wrapper on first use, so getContext and both onAttach overloads call it before reading
 * componentContext. The injected flag limits the component lookup in onAttach to the first attach.
 */
package app.phonedial;

import dagger.hilt.android.flags.FragmentGetContextFix;
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialFragment;


public abstract class HiltFragmentBase extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Set by ensureInjected. When true, getContext returns the wrapper even once the base context
     * is null.
     */
    public boolean hiltContextFlag = false;
    /**
     * Volatile so the unlocked checks in componentManager and generatedComponent see a fully built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager = null;
    /**
     * Final lock object, so every thread synchronizes on the same monitor when creating the
     * manager.
     */
    public final Object componentLock = new Object();
    /**
     * Becomes true on the first onAttach and never resets.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The second check inside the lock stops two threads from each
        // building a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Uses the same lazy creation as componentManager, so whichever method runs first creates
        // the only manager.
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
        // With no base context and the flag false, returns null instead of the cached wrapper.
        if (super.getContext() == null && !this.hiltContextFlag) {
            return null;
        }
        ensureInjected();
        return this.componentContext;
    }

    /**
     * Null until ensureInjected first runs, then kept for the life of the instance.
     */
    public ContextWrapper componentContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // Fails when this instance is attached to an activity other than the one its cached
        // wrapper came from.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        // The component lookup happens once per instance. Any further attach skips it.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; only the component and fragment types are checked.
            PhoneDialFragment_GeneratedInjector injector = (PhoneDialFragment_GeneratedInjector) generatedComponent();
            PhoneDialFragment fragment = (PhoneDialFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        if (!this.injected) {
            this.injected = true;
            PhoneDialFragment_GeneratedInjector injector = (PhoneDialFragment_GeneratedInjector) generatedComponent();
            PhoneDialFragment fragment = (PhoneDialFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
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
