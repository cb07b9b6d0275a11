/*
 * Base class for DaysPickerDialog that builds a component holder lazily, keeps one context wrapper
 * per fragment and injects the dialog once. Both attach overrides, C taking a Context and B taking
 * an Activity, first make sure the wrapper exists. They then cast f()'s result to
 * DaysPickerInjector and inject this dialog, with the injected flag letting only the first of them
 * do it. The n and J overrides hand out contexts and inflaters built around this fragment. The
 * default view-model factory is passed through gk.a_2.a together with this fragment.
 */
package daypicker;

import app.navigation.ReportingDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature.mobile_data.api.ui.days_picker.DaysPickerDialog;

import hk.e_2;
import hk.h_2;

public abstract class DaysPickerDialogBase extends ReportingDialogFragment implements kk.c_2 {
    /**
     * Volatile so that the double-checked creation in f publishes a fully built instance to other
     * threads.
     */
    public volatile e_2 componentManager;
    public h_2 contextWrapper;
    public boolean needsContextWrapper = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        // Each call wraps the superclass inflater in a new h_2 built from that inflater and this
        // fragment, and clones the inflater around it.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DaysPickerInjector) f()).inject((DaysPickerDialog) this);
        }
    }

    @Override
    public final void B(Activity activity) {
        G = true;
        // Passes on the first attach, while contextWrapper is still null; after that it passes
        // only if e_2.b of the existing wrapper is this same activity.
        B9.g_2.a(
                contextWrapper == null || e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DaysPickerInjector) f()).inject((DaysPickerDialog) this);
        }
    }

    public final void ensureContextWrapper() {
        // Runs once: later calls keep the first wrapper and the needsContextWrapper flag computed
        // from the base context at that time.
        if (contextWrapper == null) {
            contextWrapper = new h_2(super.n(), this);
            needsContextWrapper = ek.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // Gives null only when there is no base context and no wrapper was ever flagged as needed;
        // otherwise it creates the wrapper on demand and returns it.
        if (super.n() == null && !needsContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object f() {
        // Double-checked under componentLock, so concurrent first calls create exactly one e_2;
        // later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
