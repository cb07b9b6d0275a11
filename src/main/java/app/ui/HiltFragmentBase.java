package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.context.ContextUtils;
import app.hilt.lifecycle.HiltViewModelFactories;
import app.hilt.managers.ComponentManager;
import app.hilt.managers.HiltContextWrapper;
import app.ui3.ComposeFragment;
import com.velrato.feature_settings.presentation.SettingsFragment;

/**
 * Base for injected Compose fragments. It wraps the host context so that lookups go through this
 * fragment's component.
 */
public abstract class HiltFragmentBase extends ComposeFragment implements kk.c_2 {

    public HiltContextWrapper componentContext;
    public boolean contextInitialized = false;
    public volatile ComponentManager componentManager;
    public boolean injected = false;
    public final Object lock = new Object();

    /**
     * Builds the wrapper only once. contextInitialized keeps the ContextUtils flag that n() checks
     * when the host context is null.
     */
    public final void initContextIfNeeded() {
        if (this.componentContext == null) {
            Context context = super.n();
            this.componentContext = new HiltContextWrapper(context, this);
            this.contextInitialized = ContextUtils.isFlagSet(super.n());
        }
    }

    @Override
    public final void B(Activity activity) {
        this.G = true;
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // Fails if the fragment is attached again to a different activity, because the wrapper
        // built for the first one would no longer match.
        B9.g_2.a(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        // Both attach callbacks reach this point, and the flag makes injection run only once.
        if (!this.injected) {
            this.injected = true;
            SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) f();
            SettingsFragment settingsFragment = (SettingsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) f();
            SettingsFragment settingsFragment = (SettingsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // The inflater is cloned so that inflated views see the wrapped context instead of the raw
        // host.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking. The volatile field lets other threads see a fully constructed
        // manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context n() {
        // Returns null before attach unless the flag was set. Otherwise it hands out the wrapper,
        // never the raw host context.
        if (super.n() == null && !this.contextInitialized) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }
}
