/*
 * Base class for NotificationPermissionFragment with the same attach, context and component
 * plumbing as the other fragment bases. B and C each ensure the context wrapper, then use the
 * shared injected flag so the injector lookup through f runs only once per instance. f creates its
 * e_2 on first use under componentLock. n returns the wrapper once a base context exists or a
 * wrapper is flagged as needed. J clones every inflater around a new h_2, and the view-model
 * factory is routed through gk.a_2.a.
 */
package notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature_notifications.notification_permission.NotificationPermissionFragment;

import hk.e_2;
import hk.h_2;

public abstract class NotificationPermissionFragmentBase extends ComposeFragment implements kk.c_2 {
    public h_2 contextWrapper;
    public boolean injected = false;
    /**
     * Volatile because f reads it without holding componentLock.
     */
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean needsContextWrapper = false;

    @Override
    public final void B(Activity activity) {
        this.G = true;
        h_2 wrapper = this.contextWrapper;
        // Passes when no wrapper exists yet; otherwise e_2.b of the wrapper must be the activity
        // passed in, or the call fails with the message.
        B9.g_2.a(wrapper == null || e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Shared with C, so only the first attach path does the lookup and the other skips it.
        if (!this.injected) {
            this.injected = true;
            // Casts and null-checks the injector without calling it.
            NotificationPermissionInjector injector = (NotificationPermissionInjector) f();
            NotificationPermissionFragment fragment = (NotificationPermissionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Casts and null-checks the injector without calling it.
            NotificationPermissionInjector injector = (NotificationPermissionInjector) f();
            NotificationPermissionFragment fragment = (NotificationPermissionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Not cached: each call wraps the superclass inflater in a fresh h_2 and returns a clone
        // bound to it.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final Object f() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check under the lock stops two threads that both saw null from
                // creating two instances.
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Set once from the current base context; later calls leave both the wrapper and the
            // flag unchanged.
            this.contextWrapper = new h_2(super.n(), this);
            this.needsContextWrapper = ek.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // Null is returned only before any base context exists and while no wrapper is flagged as
        // needed; otherwise the wrapper is created if missing.
        if (super.n() == null && !this.needsContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
