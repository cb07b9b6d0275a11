/*
 * Base class for NotificationPermissionFragment with the same attach, context and component
 * plumbing as the other fragment bases. B and C each ensure the context wrapper, then use the
 * shared injected flag so the injector lookup through f runs only once per instance. f creates its
 * FragmentComponentManager on first use under componentLock. n returns the wrapper once a base context exists or a
 * wrapper is flagged as needed. J clones every inflater around a new ContextWrapper, and the view-model
 * factory is routed through DefaultViewModelFactories.getFragmentFactory.
 */
package notifications;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature_notifications.notification_permission.NotificationPermissionFragment;

public abstract class NotificationPermissionFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Volatile because f reads it without holding componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean needsContextWrapper = false;

    @Override
    public final void onAttach(Activity activity) {
        this.G = true;
        ContextWrapper wrapper = this.contextWrapper;
        // Passes when no wrapper exists yet; otherwise FragmentComponentManager.b of the wrapper must be the activity
        // passed in, or the call fails with the message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Shared with C, so only the first attach path does the lookup and the other skips it.
        if (!this.injected) {
            this.injected = true;
            // Casts and null-checks the injector without calling it.
            NotificationPermissionInjector injector = (NotificationPermissionInjector) generatedComponent();
            NotificationPermissionFragment fragment = (NotificationPermissionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Casts and null-checks the injector without calling it.
            NotificationPermissionInjector injector = (NotificationPermissionInjector) generatedComponent();
            NotificationPermissionFragment fragment = (NotificationPermissionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Not cached: each call wraps the superclass inflater in a fresh ContextWrapper and returns a clone
        // bound to it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check under the lock stops two threads that both saw null from
                // creating two instances.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Set once from the current base context; later calls leave both the wrapper and the
            // flag unchanged.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only before any base context exists and while no wrapper is flagged as
        // needed; otherwise the wrapper is created if missing.
        if (super.getContext() == null && !this.needsContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
