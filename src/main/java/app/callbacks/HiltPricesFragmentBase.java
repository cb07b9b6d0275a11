/*
 * Supplies Hilt dependency-injection plumbing for the second-phone prices fragment. It builds a
 * FragmentComponentManager lazily, hands out a component-aware ContextWrapper through getContext
 * and the layout inflater, and supplies a Hilt-aware ViewModel factory. Both onAttach overloads
 * create the wrapper via injectIfNeeded and then resolve the component once per instance, guarded
 * by injectedOnce. The wrapper, manager and flags are per-instance state, so reattaching a
 * retained instance to a different activity is rejected.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature.second_phone.api.ui.prices.SecondPhonePricesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPricesFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;

    /**
     * Volatile, so the unsynchronized first null check in generatedComponent sees a fully
     * constructed manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean contextInjected = false;

    @Override
    public final Object generatedComponent() {
        // double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Set at construction like any field initializer, so it is non-null before generatedComponent
     * can run, even though it is declared below that method.
     */
    public final Object componentLock = new Object();
    public boolean injectedOnce = false;

    @Override
    public final Context getContext() {
        // With no base context this returns null, unless the flag stored by injectIfNeeded is
        // true. In that case the wrapper created earlier is returned even though the base context
        // is now null.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is already set when injectIfNeeded
        // builds the wrapper from it.
        super.onAttach(context);
        injectIfNeeded();
        // the component is resolved only on the first attach
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // The cast requires the concrete instance to be a SecondPhonePricesFragment; any other
            // subclass throws ClassCastException on first attach.
            SecondPhonePricesFragment fragment = (SecondPhonePricesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must belong to this same activity; reattaching a
        // retained instance to another activity fails here with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            SecondPhonePricesFragment fragment = (SecondPhonePricesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater into a new ContextWrapper built from that inflater and
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        // Builds the wrapper only once. It uses super.getContext() rather than getContext()
        // because the override calls back into this method.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base class's factory to Hilt's DefaultViewModelFactories and returns the
        // factory it builds for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
