/*
 * Hooks the settings fragment into Hilt. On attach it creates a context wrapper tied to the
 * fragment, lazily builds one FragmentComponentManager, and requests the component once, cast to
 * SPSettingsFragment_GeneratedInjector. getContext and onGetLayoutInflater both hand out
 * FragmentContextWrapper instances. The wrapper and manager fields are each set at most once per
 * instance.
 */
package com.velrato.feature_second_phone.settings.presentation;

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

public abstract class Hilt_SPSettingsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;

    /**
     * Set only together with componentContext, so once it is true the wrapper already exists.
     */
    public boolean contextFixApplied = false;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads run the injection step, and this flag makes it happen only once per
     * instance, whichever overload is called first.
     */
    public boolean injectionDone = false;

    public Hilt_SPSettingsFragment(final Integer layoutRes) {
        super(layoutRes);
    }

    public final void initContextWrapper() {
        // The wrapper is created on the first call and then kept, so later calls reuse the one
        // built around the first base context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets readers skip the lock once it is set,
        // and the second check under componentLock stops two threads from each building a manager.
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
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is off. Once the flag
        // is set the wrapper already exists, so it is returned even if the base context is gone.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        this.initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(final Activity activity) {
        boolean contextMatches = true;
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // On a repeat attach, the stored wrapper's activity is compared by identity with the new
        // one. A different activity makes contextMatches false, which is passed to Preconditions.checkState
        // with the message.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // the injector has no members; the component is only type- and null-checked
            SPSettingsFragment_GeneratedInjector injector = (SPSettingsFragment_GeneratedInjector) this.generatedComponent();
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(final Context componentContext) {
        super.onAttach(componentContext);
        this.initContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            // the injector has no members; the component is only type- and null-checked
            SPSettingsFragment_GeneratedInjector injector = (SPSettingsFragment_GeneratedInjector) this.generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the base inflater in a new FragmentContextWrapper, so views inflated
        // through it get a context tied to this fragment.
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
