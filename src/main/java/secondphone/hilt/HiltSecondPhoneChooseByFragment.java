/*
 * Base for a Compose fragment, whose concrete type must be SecondPhoneChooseByFragment given the
 * casts, that sets up Hilt components. On the first attach it builds a context wrapper held in
 * componentManager, lazily creates a FragmentComponentManager in generatedComponentHolder, and
 * casts the generated component to SecondPhoneChooseByInjector. getContext and onGetLayoutInflater
 * return wrapped contexts, and view-model creation goes through Hilt's default factory.
 */
package secondphone.hilt;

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

import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment;

import app.ui3.ComposeFragment;

public abstract class HiltSecondPhoneChooseByFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Holds the context wrapper that getContext returns, created once by ensureComponentManager.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponentHolder;
    /**
     * When true, getContext keeps returning the wrapper after the base context becomes null.
     */
    public boolean contextRetained = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        this.G = true;
        ContextWrapper contextWrapper = componentManager;
        // Attaching to a different activity than the wrapper was built for throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag limits these casts to the first attach; either cast throws ClassCastException
        // if the component or the subclass has another type.
        if (!this.injected) {
            this.injected = true;
            // Casts only; nothing is injected into this fragment.
            SecondPhoneChooseByInjector injector = (SecondPhoneChooseByInjector) generatedComponent();
            SecondPhoneChooseByFragment fragment = (SecondPhoneChooseByFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Casts only; nothing is injected into this fragment.
            SecondPhoneChooseByInjector injector = (SecondPhoneChooseByInjector) generatedComponent();
            SecondPhoneChooseByFragment fragment = (SecondPhoneChooseByFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a ContextWrapper built from the parent inflater and this
        // fragment as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked on the volatile field so the lock is taken only until the manager exists.
        if (generatedComponentHolder == null) {
            synchronized (this.componentLock) {
                // Rechecked under the lock so racing threads create only one FragmentComponentManager.
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Reads super.getContext so building the wrapper does not re-enter the overridden
            // getContext.
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when detached unless context retention is on; otherwise the wrapper is
        // created on demand.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt can supply view models requested by this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
