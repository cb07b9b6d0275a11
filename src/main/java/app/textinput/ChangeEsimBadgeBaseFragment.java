package app.textinput;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.RouteDialogFragment;

import com.velrato.feature_change_esim_badge.ChangeEsimBadgeDialogFragment;

import hk.e_2;

/**
 * Subclasses must be ChangeEsimBadgeDialogFragment, because injection casts this to that type.
 */
public abstract class ChangeEsimBadgeBaseFragment extends RouteDialogFragment implements kk.c_2 {

    public hk.h_2 componentContext;

    public boolean contextCreated = false;

    /**
     * Declared volatile so the double-checked creation in f() publishes a fully built manager to
     * other threads.
     */
    public volatile e_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void B(Activity activity) {
        this.G = true;
        hk.h_2 context = this.componentContext;
        // The check passes when no wrapper exists yet or the existing one resolves to this same
        // activity.
        B9.g_2.a(context == null || e_2.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // B and C share the injected flag, so injection runs at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((ChangeEsimBadgeInjector)f()).injectFragment((ChangeEsimBadgeDialogFragment)this);
        }
    }

    public final void C(Context context) {
        super.C(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((ChangeEsimBadgeInjector)f()).injectFragment((ChangeEsimBadgeDialogFragment)this);
        }
    }

    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.J(savedInstanceState);
        return layoutInflater.cloneInContext(new hk.h_2(layoutInflater, this));
    }

    public final Object f() {
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                // The second check under the lock stops two threads from each creating a manager.
                if (this.componentManager == null)
                    this.componentManager = new e_2(this);
            }
        return this.componentManager.f();
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final Context n() {
        // Returns null only while neither a superclass context nor an earlier wrapper exists.
        if (super.n() == null && !this.contextCreated) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    public final void ensureContext() {
        // The wrapper is built once; later calls keep it even if super.n() changes.
        if (this.componentContext == null) {
            Context context = super.n();
            this.componentContext = new hk.h_2(context, this);
            this.contextCreated = ek.a_2.a(super.n());
        }
    }
}
