package navigation.hilt;

import fragments.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.core.navigation.impl.host.android.EsimNavHostFragment;

import contexts.ContextUtils;
import factories.HiltViewModelFactories;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for EsimNavHostFragment; the casts in inject fail unless the concrete subclass is that
 * type.
 */
public abstract class HiltEsimNavHostFragment extends BaseFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentManager;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * holder.
     */
    public volatile ComponentManager generatedComponentHolder;
    public boolean contextRetained = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        G = true;
        HiltContextWrapper contextWrapper = componentManager;
        // Holds on first attach, or on reattach to the same activity the existing wrapper was
        // built around.
        B9.g_2.a(contextWrapper == null || ComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads may run for one attach; the flag limits injection to a single
        // call.
        if (!injected) {
            injected = true;
            ((EsimNavHostInjector)generatedComponent()).inject((EsimNavHostFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((EsimNavHostInjector)generatedComponent()).inject((EsimNavHostFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a HiltContextWrapper built from the parent inflater and this
        // fragment as their context.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        Object lock;
        if (this.generatedComponentHolder == null) {
            lock = this.componentLock;
            synchronized (lock) {
                // Rechecked under the lock so racing threads create only one ComponentManager.
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new ComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.getComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new HiltContextWrapper(context, this);
            // Recorded once, when the wrapper is first made; later context changes do not update
            // it.
            contextRetained = ContextUtils.hasValidContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when detached and no valid context was seen at wrapper creation; otherwise
        // callers get the wrapper, never the raw context.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
