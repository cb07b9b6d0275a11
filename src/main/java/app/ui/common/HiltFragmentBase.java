/*
 * Dialog-fragment base that wraps its host context so the fragment's dependency component can be
 * reached, and builds that component lazily. Attaching runs injectIfNeeded, which makes the
 * context wrapper once; getContext and onGetLayoutInflater then hand out wrapped contexts.
 * componentManager and generatedComponent share componentLock and the volatile componentManager
 * field, so at most one manager is created even across threads. injectedFlag keeps the listener
 * handoff to one per instance.
 */
package app.ui.common;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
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

import app.navigation.RouteDialogFragment;

import com.velrato.core.ui.widgets.AddMenuDialog;


/**
 * Dialog fragment base that injects on first attach, then hands itself to the AddMenuListener
 * obtained from generatedComponent(). Subclasses must therefore also be AddMenuDialog.
 */
public abstract class HiltFragmentBase extends RouteDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Set once by injectIfNeeded and never cleared. Once non-null, it also marks that a host has
     * been seen.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the FragmentGetContextFix result. While it is false and the fragment has no host
     * context, getContext returns null.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Set before the listener call, so the component receives this fragment at most once even if
     * both onAttach overloads run.
     */
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Reattaching to an activity other than the one behind the existing wrapper fails this
        // check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (this.injectedFlag) {
            return;
        }
        // The cast fails unless the generated component implements AddMenuListener.
        this.injectedFlag = true;
        ((AddMenuListener) generatedComponent()).onAddMenuReady((AddMenuDialog) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload does not perform the activity check.
        injectIfNeeded();
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        ((AddMenuListener) generatedComponent()).onAddMenuReady((AddMenuDialog) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see a context wrapped for this fragment,
        // not the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read lets the common path skip the lock. The second null test inside the
        // lock stops two threads from each creating a manager.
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
        // Same lazy creation as componentManager(), so either method can run first.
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
        // Hilt's fragment factory is layered over the superclass default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // injected becomes true only after a wrapper exists. So a detached fragment either reports
        // null (fix flag false) or gets the previously built wrapper (fix flag true).
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    public final void injectIfNeeded() {
        // Runs only once; later calls, even after a new attach, keep the first wrapper.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
