/*
 * Base class for SecondPhoneDetailsFragment that prepares a context wrapper, a lazily created
 * component holder and a single injection. Both onAttach overloads ensure the wrapper first.
 * Whichever runs first then sets injected and passes this fragment to the SecondPhoneDetailsInjector
 * obtained from generatedComponent, so injection never repeats. getContext returns the shared
 * wrapper, onGetLayoutInflater clones each inflater around a new ContextWrapper, and the view-model
 * factory goes through DefaultViewModelFactories.
 */
package app.discount.model;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SecondPhoneDetailsFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Read outside the lock in f, so it is volatile to make the instance built inside the lock
     * visible to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean needsContextWrapper = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new ContextWrapper is built per call from the superclass inflater and this fragment; the returned
        // inflater is a clone bound to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SecondPhoneDetailsInjector) generatedComponent()).inject((SecondPhoneDetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; a later one fails with the
        // message unless FragmentComponentManager.b of the wrapper is the activity now given.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Shared with C, so whichever attach path runs first injects and the other skips.
        if (!injected) {
            injected = true;
            ((SecondPhoneDetailsInjector) generatedComponent()).inject((SecondPhoneDetailsFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        // The wrapper and needsContextWrapper are fixed from the base context of the first call
        // and never rebuilt.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and no recorded need for a wrapper this returns null; in every
        // other case the wrapper is created if missing and returned.
        if (super.getContext() == null && !needsContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so that two threads racing here still produce a single
        // FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
