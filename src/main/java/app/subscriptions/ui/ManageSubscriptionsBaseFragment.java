/*
 * Hilt setup for a Compose-based fragment. It creates one FragmentComponentManager, guarded by a
 * lock, and a context wrapper that getContext and inflated layouts resolve through. It also wraps
 * the default ViewModel factory. The componentManager field holds the context wrapper, while the
 * generated manager lives in generatedComponentManager. The first onAttach fetches the component
 * as ManageSubscriptionsInjector.
 */
package app.subscriptions.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature.manage_subscriptions.api.ui.manage_subscriptions.ManageSubscriptionsFragment;

import app.ui3.ComposeFragment;




public abstract class ManageSubscriptionsBaseFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Holds the fragment's ContextWrapper, which getContext returns; it stays null until
     * injectIfNeeded first runs.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile so the double-checked creation in componentManager() and generatedComponent() gives
     * other threads a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Read from the base context when the wrapper is made; while it is false, getContext returns
     * null once the fragment has no host context.
     */
    public boolean contextRetained = false;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time component lookup shared by both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A second attach to a different activity makes checkState throw, because the cached
        // wrapper was built for the first activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs before the injected check, so every attach makes sure the wrapper exists, not only
        // the first.
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the generated component does not implement
            // ManageSubscriptionsInjector.
            ManageSubscriptionsInjector injector = (ManageSubscriptionsInjector) generatedComponent();
            // This cast still runs although the variable is never read, so a concrete class other
            // than ManageSubscriptionsFragment fails on attach.
            ManageSubscriptionsFragment fragment = (ManageSubscriptionsFragment) this;
            // Nothing is injected; the injector is only checked for null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ManageSubscriptionsInjector injector = (ManageSubscriptionsInjector) generatedComponent();
            ManageSubscriptionsFragment fragment = (ManageSubscriptionsFragment) this;
            // Nothing is injected; the injector is only checked for null.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a wrapper tied to this fragment, so inflated views resolve
        // through its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // componentManager() and generatedComponent() share this field and componentLock, so
        // whichever runs first creates the only manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The parent's factory is passed to Hilt's fragment factory, which wraps it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only creates the context wrapper and reads the fix flag; both happen once, while
     * componentManager is still null.
     */
    public final void injectIfNeeded() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: detached before any wrapper exists, null is returned; once contextRetained has
        // been read as true, a detached fragment still gets the cached wrapper.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }
}
