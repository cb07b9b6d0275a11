/*
 * Gives MdCheckoutDefaultDialogFragment its Hilt wiring: a lazily built component, a context
 * wrapper and a view model factory that goes through Hilt. Attaching by either onAttach overload
 * first makes sure the single FragmentContextWrapper exists. The first attach then obtains the
 * component and casts it to MdCheckoutDefaultDialogFragment_GeneratedInjector, guarded by the
 * injected flag. After that, getContext returns that wrapper, and onGetLayoutInflater clones the
 * inflater with a new wrapper, so code and views reach the fragment's component. The Activity
 * overload additionally compares a repeated attach's activity with the one already held by the
 * wrapper.
 */
package com.velrato.feature_payment.presentation.md_checkout.details_default;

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

public abstract class Hilt_MdCheckoutDefaultDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Created lazily by initContextWrapper on first attach or first getContext call and then
     * reused unchanged.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext still returns the wrapper once the fragment has no host context; when
     * false it returns null in that case.
     */
    public boolean contextFixed;

    /**
     * Volatile for the double-checked locking in generatedComponent, so a second thread sees the
     * finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Keeps the injector lookup to a single run when both onAttach overloads fire for the same
     * attach.
     */
    public boolean injected = false;

    public Hilt_MdCheckoutDefaultDialogFragment() {
        contextFixed = false;
    }

    // The argument is ignored; the dialog always uses its own layout.
    public Hilt_MdCheckoutDefaultDialogFragment(int contentLayoutId) {
        super(2131624008);
        contextFixed = false;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate, and the Hilt factory is what this
        // fragment's view models go through.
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
            // Fixed when the wrapper is built and not updated on later attaches, since the null
            // check above skips this block.
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // The condition is true on the first attach, while contextWrapper is still null, or when
        // the wrapper's activity is the one now being attached.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            MdCheckoutDefaultDialogFragment_GeneratedInjector generatedInjector = ((MdCheckoutDefaultDialogFragment_GeneratedInjector) generatedComponent());
            MdCheckoutDefaultDialogFragment mdCheckoutDefaultDialogFragment = ((MdCheckoutDefaultDialogFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            MdCheckoutDefaultDialogFragment_GeneratedInjector generatedInjector = ((MdCheckoutDefaultDialogFragment_GeneratedInjector) generatedComponent());
            MdCheckoutDefaultDialogFragment mdCheckoutDefaultDialogFragment = ((MdCheckoutDefaultDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inflater is made per call, separate from contextWrapper, so
        // views inflated here see this fragment's component.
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
