/*
 * Base class for DaysPickerDialog that builds a component holder lazily, keeps one context wrapper
 * per fragment and injects the dialog once. Both attach overrides, C taking a Context and B taking
 * an Activity, first make sure the wrapper exists. They then cast generatedComponent()'s result to
 * DaysPickerInjector and inject this dialog, with the injected flag letting only the first of them
 * do it. The n and J overrides hand out contexts and inflaters built around this fragment. The
 * default view-model factory is passed through DefaultViewModelFactories.getFragmentFactory together with this fragment.
 */
package daypicker;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.navigation.ReportingDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature.mobile_data.api.ui.days_picker.DaysPickerDialog;

public abstract class DaysPickerDialogBase extends ReportingDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation in f publishes a fully built instance to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean needsContextWrapper = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the superclass inflater in a new ContextWrapper built from that inflater and this
        // fragment, and clones the inflater around it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DaysPickerInjector) generatedComponent()).inject((DaysPickerDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, while contextWrapper is still null; after that it passes
        // only if FragmentComponentManager.b of the existing wrapper is this same activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DaysPickerInjector) generatedComponent()).inject((DaysPickerDialog) this);
        }
    }

    public final void ensureContextWrapper() {
        // Runs once: later calls keep the first wrapper and the needsContextWrapper flag computed
        // from the base context at that time.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Gives null only when there is no base context and no wrapper was ever flagged as needed;
        // otherwise it creates the wrapper on demand and returns it.
        if (super.getContext() == null && !needsContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock, so concurrent first calls create exactly one FragmentComponentManager;
        // later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
