package app.ui.state;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import B9.g_2;

import com.velrato.feature_onboarding.welcome.WelcomeFragment;

import contexts.ContextUtils;

import viewmodels.HiltViewModelFactories;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import kk.c_2;

public abstract class HiltFragmentBase extends ComposeFragment implements c_2 {
    public HiltContextWrapper componentManager;
    public volatile ComponentManager generatedComponent;
    public boolean isWrappedContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        this.G = true;
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // A fragment instance may attach to only one activity. The check passes when no wrapper
        // exists yet or the wrapper's activity is this one.
        boolean sameActivity = hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity;
        g_2.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        // Inject only once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            ((GeneratedInjector)this.f()).getClass();
            WelcomeFragment welcomeFragment = (WelcomeFragment)this;
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        this.injectIfNeeded();
        // This is the same one-time guard as in B. Whichever attach path runs first performs the
        // injection step, and the other skips it.
        if (!this.injected) {
            this.injected = true;
            ((GeneratedInjector)this.f()).getClass();
            WelcomeFragment welcomeFragment = (WelcomeFragment)this;
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater layoutInflater = super.J(bundle);
        // Inflated views get a context wrapped around this fragment.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object f() {
        // The volatile field lets the unlocked read see a fully built ComponentManager. The second
        // check under the lock keeps two threads from each creating one.
        if (this.generatedComponent == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponent.f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper only once, from the context super.n() returns at that moment. Later
     * context changes are not picked up.
     */
    public final void injectIfNeeded() {
        if (this.componentManager == null) {
            Context context = super.n();
            this.componentManager = new HiltContextWrapper(context, this);
            this.isWrappedContext = ContextUtils.isWrapped(super.n());
        }
    }

    @Override
    public final Context n() {
        // Returns null when the superclass has no context and the stored context was not a wrapped
        // one. Otherwise it returns the wrapper, creating it if needed.
        if (super.n() == null && !this.isWrappedContext) {
            return null;
        }
        this.injectIfNeeded();
        return this.componentManager;
    }
}
