package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.RouteDialogFragment;
import app.onboarding.XChaCha20Poly1305ProtoSerialization;
import com.velrato.feature_verification.verification_required.VerificationRequiredPopupDialog;
import components.ComponentManager;
import components.HiltContextWrapper;
import contexts.ContextUtils;
import kk.c_2;
import viewmodels.HiltViewModelFactories;

/**
 * Dialog host base
 */
public abstract class ComponentDialogBase extends RouteDialogFragment implements c_2 {
    public HiltContextWrapper componentContext;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean isActivityContext = false;
    public volatile ComponentManager componentManager;

    @Override
    public final Object f() {
        // Lazy creation with a double check. componentManager is volatile so other threads see a
        // fully built instance, and componentLock keeps creation to one thread.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final void onAttach(Activity activity) {
        G = true;
        HiltContextWrapper wrapper = componentContext;
        // A wrapper left from an earlier attach must belong to this same activity. Reattaching
        // elsewhere would leave the wrapper bound to the old one.
        XChaCha20Poly1305ProtoSerialization.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // injected makes injection happen once, even when both onAttach overloads run for the same
        // attach.
        if (!injected) {
            injected = true;
            ((VerificationPopupListener) f()).onVerificationRequired((VerificationRequiredPopupDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((VerificationPopupListener) f()).onVerificationRequired((VerificationRequiredPopupDialog) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater i = super.onGetLayoutInflater(bundle);
        return i.cloneInContext(new HiltContextWrapper(i, this));
    }

    @Override
    public final Context getContext() {
        // Null before attach, unless an activity context was already captured.
        if (super.getContext() == null && !isActivityContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Created on first use and kept; later calls reuse it.
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.getContext(), this);
            isActivityContext = ContextUtils.isActivityContext(super.getContext());
        }
    }
}
