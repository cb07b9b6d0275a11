/*
 * Supplies the base class that PhoneContactsFragment extends (a Compose screen on
 * BaseComposeFragment); it builds one FragmentComponentManager per instance on first use, and wraps both the
 * context and the layout inflater in FragmentContextWrapper. getContext(), onAttach(Activity) and onAttach(Context) all go through
 * ensureContextWrapper, so the wrapper is made once from super.getContext() and then reused. The two attach
 * overrides share the injected flag, so the injection step runs at most once per instance.
 */
package com.velrato.feature_second_phone_contacts.presentation.phone_contacts;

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

public abstract class Hilt_PhoneContactsFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    public Hilt_PhoneContactsFragment() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock once a manager
        // exists. The second check inside the lock stops two threads that both saw null from each
        // building a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps whatever factory super.getDefaultViewModelProviderFactory() gives with DefaultViewModelFactories.getFragmentFactory and passes this
        // fragment along with it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixApplied = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null while super.getContext() is null. The exception is when contextFixApplied was true
        // at the moment the wrapper was built; then the earlier wrapper keeps being returned even
        // after super.getContext() becomes null.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper. contextFixApplied is read from
        // FragmentGetContextFix.isFragmentGetContextFixDisabled at that same moment and is never recomputed, even if the
        // fragment is attached again.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws with this message if a wrapper already exists whose activity, found through
        // FragmentComponentManager.findActivity, differs from the one passed in. A fresh instance, with
        // contextWrapper still null, always passes.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        ensureContextWrapper();
        // The guard is shared with onAttach(Context), so the injection step runs only once, whichever override
        // runs first and even if both run.
        if (!injected) {
            injected = true;
            PhoneContactsFragment_GeneratedInjector injector = (PhoneContactsFragment_GeneratedInjector) generatedComponent();
            PhoneContactsFragment target = (PhoneContactsFragment) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PhoneContactsFragment_GeneratedInjector injector = (PhoneContactsFragment_GeneratedInjector) generatedComponent();
            PhoneContactsFragment target = (PhoneContactsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a copy of the inflater bound to the new wrapper, so views
        // inflated from it see the wrapped context. Each call builds a new wrapper rather than
        // reusing contextWrapper.
        return localInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(localInflater, this));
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
