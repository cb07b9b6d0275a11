/*
 * Gives HeaderPhoneFragment its base, passing fragment_header_phone to BaseFragment. The
 * FragmentComponentManager is created lazily and thread-safely. The fragment's context and
 * inflater are wrapped in FragmentContextWrapper, and a single injection step is shared by both
 * attach overrides. ensureContextWrapper is the only place the stored wrapper is created, so getContext(),
 * onAttach(Activity) and onAttach(Context) all end up with the same object.
 */
package com.velrato.feature_second_phone_header;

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

public abstract class Hilt_HeaderPhoneFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public Hilt_HeaderPhoneFragment() {
        super(R.layout.fragment_header_phone);
    }

    @Override
    public final Object generatedComponent() {
        // The check before the lock avoids locking once the manager is set. The volatile field
        // makes that manager visible across threads, and the check inside the lock prevents a
        // second manager from being built.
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
        // Passes this fragment and the factory from super.getDefaultViewModelProviderFactory() to DefaultViewModelFactories.getFragmentFactory and
        // returns the result.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public boolean contextFixApplied = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // When super.getContext() is null and the fix flag is false, no wrapper is built and null is
        // returned. With the flag set, the stored wrapper comes back instead.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Builds the wrapper on the first call only. The fix flag is taken from
        // FragmentGetContextFix.isFragmentGetContextFixDisabled at that time and kept afterward.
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
        // Compares the activity behind any existing wrapper with the activity passed in, and fails
        // with the message when they differ. If no wrapper exists yet, the check always passes.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        ensureContextWrapper();
        // Shared with onAttach(Context), this flag keeps the injection step to one run even if both attach
        // overrides fire.
        if (!injected) {
            injected = true;
            HeaderPhoneFragment_GeneratedInjector injector = (HeaderPhoneFragment_GeneratedInjector) generatedComponent();
            HeaderPhoneFragment target = (HeaderPhoneFragment) this;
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
            HeaderPhoneFragment_GeneratedInjector injector = (HeaderPhoneFragment_GeneratedInjector) generatedComponent();
            HeaderPhoneFragment target = (HeaderPhoneFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater from super.onGetLayoutInflater in a fresh FragmentContextWrapper and returns
        // a clone bound to it, separate from the stored contextWrapper.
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
