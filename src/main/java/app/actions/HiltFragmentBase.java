/*
 * Supplies Hilt dependency plumbing for a Compose fragment. It wraps the fragment's context once,
 * builds a component manager lazily under double-checked locking, and routes layout inflation and
 * view model creation through Hilt wrappers. Either onAttach overload sets up the context wrapper.
 * On the first attach only, it also fetches the generated component and requires the fragment to
 * be a PlanTypeSelectFragment. getContext, onAttach and onGetLayoutInflater all share the single
 * hiltContextWrapper, which initializeComponentContext creates at most once.
 */
package app.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.onboarding.XChaCha20Poly1305ProtoSerialization;
import app.ui3.ComposeFragment;

import com.velrato.feature.mobile_data.api.ui.plan_type_select.PlanTypeSelectFragment;

import component.GeneratedComponentManager;
import contextfix.ContextUtils;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import viewmodels.HiltViewModelFactories;

import java.util.Objects;

public abstract class HiltFragmentBase extends ComposeFragment implements GeneratedComponentManager {

    /**
     * Set on the first attach, so the component lookup and cast run once per instance however
     * often onAttach is called.
     */
    public boolean injected = false;

    public HiltContextWrapper hiltContextWrapper;

    /**
     * Marked volatile so that a thread seeing it non-null in the unlocked check also sees the
     * fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean contextFixEnabled = false;


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a later attach brings an activity other than the one the existing wrapper
        // holds. The first attach always passes because the wrapper is still null.
        XChaCha20Poly1305ProtoSerialization.checkState(
                hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The cast forces the component to be built, and it throws if the result is not a
            // FragmentComponent.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // The injection target has to be a PlanTypeSelectFragment and the component has to exist
            PlanTypeSelectFragment fragment = (PlanTypeSelectFragment) this;
            Objects.requireNonNull(component);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // The injection target has to be a PlanTypeSelectFragment and the component has to exist
            PlanTypeSelectFragment fragment = (PlanTypeSelectFragment) this;
            Objects.requireNonNull(component);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater =  super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a HiltContextWrapper, so views inflated through it get the
        // fragment-bound context.
        return defaultInflater.cloneInContext( new HiltContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for the common case and again inside it. Two threads
        // racing on the first call therefore still create just one ComponentManager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory with the Hilt factory, passing the superclass
        // factory along.
        return HiltViewModelFactories.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs only while the wrapper is null. The wrapper and contextFixEnabled are computed on
        // the first call and kept after that.
        if (hiltContextWrapper == null) {
            Context superContext = super.getContext();
            hiltContextWrapper = new HiltContextWrapper(superContext, this);
            contextFixEnabled = ContextUtils.isFixEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no base context, unless contextFixEnabled is set. In
        // that case the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initializeComponentContext();
        return hiltContextWrapper;
    }
}
