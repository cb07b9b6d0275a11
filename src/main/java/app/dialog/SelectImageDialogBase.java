/*
 * Adds Hilt dependency injection to the select-image route dialog. Either onAttach overload builds
 * a wrapped component context and then injects the fragment once, through the DialogInjector
 * obtained from a lazily created component manager. The wrapped context is what getContext returns
 * and what the layout inflater is cloned with, and view models come from the Hilt fragment factory
 * wrapping the default one.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.RouteDialogFragment;
import app.onboarding.XChaCha20Poly1305ProtoSerialization;
import com.velrato.feature_verification.verification_process.select_image.SelectImageDialogFragment;
import component.GeneratedComponentManager;
import contexts.ContextUtils;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import viewmodels.HiltViewModelFactories;

public abstract class SelectImageDialogBase extends RouteDialogFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        this.G = true;
        HiltContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // An existing wrapper must belong to this same activity, or checkState fails with the
        // message below.
        if (contextWrapper != null && ComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        XChaCha20Poly1305ProtoSerialization.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context must exist before injection, and the injected flag makes repeated attaches
        // inject only once.
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((DialogInjector) generatedComponent()).injectInto((SelectImageDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((DialogInjector) generatedComponent()).injectInto((SelectImageDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper lets inflated views see the Hilt context instead of the plain
        // one.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field and componentLock creates only one
        // ComponentManager even when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // Built once; later calls keep the first wrapper even if the base context changes.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextInjected = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless contextInjected was set from
        // ContextUtils.isGetContextFixDisabled.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }
}
