/*
 * Gives a country-code compose fragment its dependency component and a wrapped context. The
 * component manager is created lazily under componentLock and reused by generatedComponent.
 * injectContext wraps the base context once and records isHiltContext, which getContext uses to
 * choose between returning the wrapper and returning null. Either onAttach overload wraps the
 * context and runs the injection block once, guarded by injected.
 */
package app.countrycode;

import B9.g_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature_countries_code.presentation.CountryCodeFragment;

import app.hiltviewmodels.HiltViewModelFactories;

import app.hiltcontext.ContextUtils;

import app.hiltmanagers.ComponentManager;
import app.hiltmanagers.HiltContextWrapper;

import app.hiltcomponents.GeneratedComponentManager;

public abstract class CountryCodeHiltBase extends ComposeFragment implements GeneratedComponentManager {
    /**
     * volatile so that a manager built under componentLock by one thread is seen by threads that
     * read it without taking the lock.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public HiltContextWrapper componentContext;
    public boolean isHiltContext = false;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null only while detached with isHiltContext false; otherwise it returns the
        // wrapper made on first use, even after detach.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }

        this.injectContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // this same activity, so reattaching to another activity gives false.
        boolean sameActivity = wrapper == null || ComponentManager.findActivity(wrapper) == activity;

        g_2.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContext();
        // injected is set before the component is fetched, so a later attach skips this block even
        // if the fetch throws. The casts require this to be a CountryCodeFragment and the
        // component to be a CountryCodeInjector.
        if (!this.injected) {
            this.injected = true;
            CountryCodeInjector injector = (CountryCodeInjector) this.generatedComponent();
            ((CountryCodeFragment) this).getClass();
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectContext();
        if (!this.injected) {
            this.injected = true;
            CountryCodeInjector injector = (CountryCodeInjector) this.generatedComponent();
            ((CountryCodeFragment) this).getClass();
            injector.getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a HiltContextWrapper built from it and this fragment, so views
        // inflated through it see that wrapper as their context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check inside stops two threads from each creating one.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectContext() {
        // Runs once; later calls keep the first wrapper even if super.getContext() changes.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.isHiltContext = ContextUtils.isHiltContext(super.getContext());
        }
    }
}
