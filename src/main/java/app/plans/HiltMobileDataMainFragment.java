/*
 * Base for a Compose fragment that hooks Hilt injection into its lifecycle. On the first attach it
 * builds a component context wrapper, lazily creates a single FragmentComponentManager, and
 * injects through the generated component cast to MobileDataMainInjector, with itself cast to
 * MobileDataMainFragment, so the concrete subclass must be that type. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and view-model creation goes through Hilt's
 * default factory.
 */
package app.plans;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainFragment;

import app.ui3.ComposeFragment;


public abstract class HiltMobileDataMainFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by ensureComponentManager and returned by getContext; onAttach(Activity) checks
     * that it still belongs to the attaching activity.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager generatedComponentHolder;
    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
     * the base context is gone.
     */
    public boolean contextRetained = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Re-attaching to a different activity fails here with IllegalStateException, because the
        // wrapper built earlier still refers to the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads may run during one attach, so this flag keeps injection to a
        // single run.
        if (!injected) {
            injected = true;
            ((MobileDataMainInjector)generatedComponent()).inject((MobileDataMainFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((MobileDataMainInjector)generatedComponent()).inject((MobileDataMainFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a ViewComponentManager.FragmentContextWrapper built from the parent inflater and this
        // fragment as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation on the volatile field, mirroring generatedComponent, so both
        // methods share one manager.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder;
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so racing threads create only one FragmentComponentManager.
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Reads super.getContext directly so it does not recurse into the overridden
            // getContext below.
            contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null once detached unless context retention is on; otherwise the wrapper is
        // built on demand.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so view models requested by this fragment can be supplied by
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
