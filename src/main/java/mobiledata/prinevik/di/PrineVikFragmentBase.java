package mobiledata.prinevik.di;

import S5.ReportingDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature.mobile_data.api.ui.amount_picker.PrineVikDialog;

/**
 * Base for PrineVikDialog: creates its component and injects it on attach.
 */
public abstract class PrineVikFragmentBase extends ReportingDialogFragment implements kk.c_2 {

    public volatile hk.e_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public hk.h_2 componentContext;

    public boolean usesHiltContext = false;

    @Override
    public final void B(Activity activity) {
        // The check passes on the first call, when no wrapper exists yet, or when the wrapper's
        // base from hk.e_2.b is this same activity.
        G = true;
        hk.h_2 wrapper = componentContext;
        B9.g_2.a(
                        wrapper == null || hk.e_2.b(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // B and C both build the context and inject behind the injected flag, so whichever runs
        // first injects and the other only ensures the wrapper exists.
        initComponentContext();
        if (!injected) {
            injected = true;
            ((PrineVikInjector) f()).injectPrineVikDialog((PrineVikDialog) this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((PrineVikInjector) f()).injectPrineVikDialog((PrineVikDialog) this);
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        // The inflater is returned cloned onto an hk.h_2 made from it and this fragment, not as
        // received.
        return inflater.cloneInContext(new hk.h_2(inflater, this));
    }

    @Override
    public final Object f() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new hk.e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context n() {
        // Returns null only when super.n() is null and no component context was flagged. Otherwise
        // the wrapper is returned, built on demand.
        if (super.n() == null && !usesHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Built once. usesHiltContext is computed from super.n() at that moment and not updated
        // afterwards.
        if (componentContext == null) {
            componentContext =
                    new hk.h_2(super.n(), this);
            usesHiltContext = ek.a_2.a(super.n());
        }
    }
}
