/*
 * Gives MdCheckoutAllDialogFragment a Hilt component, a wrapped context and a Hilt-backed view
 * model factory. Each onAttach overload calls initContextWrapper, which builds the
 * FragmentContextWrapper once from the host context. On the first attach it then fetches the
 * component through generatedComponent and casts it to
 * MdCheckoutAllDialogFragment_GeneratedInjector, and the injected flag limits that to one pass.
 * getContext and onGetLayoutInflater both hand out wrappers, so callers and inflated views see the
 * fragment's component rather than the bare host context. The Activity overload also tests whether
 * a repeated attach targets the same activity the existing wrapper was built on.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_all;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MdCheckoutAllDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once in initContextWrapper and kept from then on; getContext returns it instead of the
     * host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set when the wrapper is created; when true, getContext keeps returning the wrapper after the
     * host context is gone, instead of null.
     */
    public boolean contextFixed;

    /**
     * Volatile so the unlocked null check in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Lets only the first of the two possible onAttach calls look up the injector.
     */
    public boolean injected = false;

    public Hilt_MdCheckoutAllDialogFragment() {
        contextFixed = false;
    }

    // The argument is ignored; the dialog always uses its own layout.
    public Hilt_MdCheckoutAllDialogFragment(int contentLayoutId) {
        super(2131624007);
        contextFixed = false;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt the superclass factory as the delegate for view models requested by this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without an attached context, report none unless the context fix is disabled.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Decided at the same moment as the wrapper, from the host context attached at that
            // time, and never re-read.
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            MdCheckoutAllDialogFragment_GeneratedInjector generatedInjector = ((MdCheckoutAllDialogFragment_GeneratedInjector) generatedComponent());
            MdCheckoutAllDialogFragment mdCheckoutAllDialogFragment = ((MdCheckoutAllDialogFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            MdCheckoutAllDialogFragment_GeneratedInjector generatedInjector = ((MdCheckoutAllDialogFragment_GeneratedInjector) generatedComponent());
            MdCheckoutAllDialogFragment mdCheckoutAllDialogFragment = ((MdCheckoutAllDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper on each call, around the inflater rather than reusing
        // contextWrapper, so inflated views resolve to this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // The component manager is created lazily, guarded by a lock.
    @Override
    public final Object generatedComponent() {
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
