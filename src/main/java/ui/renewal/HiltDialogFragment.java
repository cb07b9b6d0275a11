/*
 * Fragment base that builds its Hilt component lazily, gives itself and its inflater a context
 * wrapper tied to the fragment, and injects itself on first attach. generatedComponent creates the
 * FragmentComponentManager under a lock, and ensureContext creates the wrapper once. Both onAttach
 * overloads call ensureContext before injecting, and the shared injected flag keeps injection to a
 * single call even when both overloads run.
 */
package ui.renewal;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.RouteDialogFragment;

import com.velrato.feature.second_phone.api.ui.disable_auto_renew.DisableAutoRenewDialog;

/**
 * Base of {@link DisableAutoRenewDialog}: wraps its context for Hilt and injects the dialog once it is attached.
 */
public abstract class HiltDialogFragment extends RouteDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Created by ensureContext the first time it is needed and reused afterwards; getContext
     * returns it instead of the raw host context.
     */
    public ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is made. When true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean disableGetContextFix = false;

    /**
     * Declared volatile so the unlocked read in generatedComponent sees a fully built manager that
     * another thread assigned.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    /**
     * Lock used only while creating the component manager.
     */
    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads so the members are injected at most once for this
     * instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A second attach to a different activity fails this state check, because the wrapper made
        // earlier still belongs to the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before generatedComponent is used for injection.
        ensureContext();
        if (!injected) {
            // The flag is set before the injection call, so a later attach does not attempt
            // injection again.
            injected = true;
            ((DisableAutoRenewDialogInjector) generatedComponent()).injectDisableAutoRenewDialog(
                    (DisableAutoRenewDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Follows the same order as the Activity overload: the wrapper first, then at most one
        // injection.
        ensureContext();
        if (!injected) {
            injected = true;
            ((DisableAutoRenewDialogInjector) generatedComponent()).injectDisableAutoRenewDialog(
                    (DisableAutoRenewDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a ContextWrapper tied to this fragment, so inflated
        // views see that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked null test avoids taking the lock once the manager
        // exists. The second test inside the lock stops two threads from each building a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory in Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While the fragment has no host context this returns null. If the fix is disabled, it
        // falls through and returns the stored wrapper instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    /**
     * Builds the wrapper and reads the fix flag together, and only while componentContext is null,
     * so later calls keep the first wrapper.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
