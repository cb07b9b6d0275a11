package app.contacts.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature_second_phone_contacts.presentation.common.ContactActionDialogFragment;

import app.navigation.RouteDialogFragment;

import components.ComponentManager;
import components.HiltContextWrapper;

import contexts.ContextUtils;

import viewmodels.HiltViewModelFactories;

/**
 * Lazily builds a dependency component, injects this dialog once, and wraps its context.
 */
public abstract class ContactActionDialogFragmentBase extends RouteDialogFragment implements kk.c_2 {
    public HiltContextWrapper componentManager;
    public volatile ComponentManager generatedComponentManager;
    public boolean contextRetained = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object f() {
        // Double-checked locking: the volatile field makes the unlocked read see a finished
        // manager, and only one is created.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        this.G = true;
        HiltContextWrapper contextWrapper = this.componentManager;
        // The check fails only when an existing wrapper was built for a different activity.
        if (contextWrapper != null && ComponentManager.activityOf(contextWrapper) != activity) {
            sameActivity = false;
        }
        B9.g_2.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Both onAttach overloads call inject, and the flag makes it run only on the first.
        if (!this.injected) {
            this.injected = true;
            ((ContactActionDialogInjector) f()).inject((ContactActionDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((ContactActionDialogInjector) f()).inject((ContactActionDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the wrapper context tied to this fragment.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Null after detach unless the context was marked as retained; otherwise the wrapper is
        // always returned.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }

    public final void injectIfNeeded() {
        if (this.componentManager == null) {
            // Created on first need; contextRetained is read from the base context at that time.
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextRetained = ContextUtils.shouldRetainContext(super.getContext());
        }
    }
}
