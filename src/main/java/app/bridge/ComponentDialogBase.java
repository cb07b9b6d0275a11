/*
 * Connects a dialog fragment to Hilt's fragment component. The component manager is built lazily
 * under a lock. Both onAttach overloads build a context wrapper tied to this fragment. On first
 * attach only, they pass the dialog to the component as a VerificationPopupListener, so the
 * concrete instance must be a VerificationRequiredPopupDialog. getContext and onGetLayoutInflater
 * hand out that wrapper, and view models come from Hilt's fragment factory layered over the
 * default one.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.RouteDialogFragment;
import com.velrato.feature_verification.verification_required.VerificationRequiredPopupDialog;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Dialog host base
 */
public abstract class ComponentDialogBase extends RouteDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initComponentContext and kept after detach; onAttach(Activity) requires any
     * kept wrapper to belong to the same activity.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Set on first attach, so the listener call happens once whichever onAttach overload runs and
     * however often attach repeats.
     */
    public boolean injected = false;
    public boolean disableGetContextFix = false;
    /**
     * volatile so the unlocked null test in generatedComponent sees a fully built manager, with
     * componentLock taken only on the first creation race.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((VerificationPopupListener) generatedComponent()).onVerificationRequired((VerificationRequiredPopupDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((VerificationPopupListener) generatedComponent()).onVerificationRequired((VerificationRequiredPopupDialog) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With the platform context gone and the fix not disabled, report null as a detached
        // fragment would; otherwise the cached wrapper is returned, even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, from the context present on the first init, and never refreshed.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
