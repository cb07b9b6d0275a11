/*
 * This fragment base gives a Compose fragment its own dependency component and a component-aware
 * Context. The component manager is created lazily on first request. The wrapped context is
 * created on attach or on the first call to getContext. Each attach path marks the fragment as
 * injected once and checks that the component and this fragment have the types that injection
 * casts to. The layout inflater and the default ViewModel factory are routed through this fragment
 * as well.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsFragment;

import app.onboarding.StateChecks;
import components.ComponentProvider;
import contexts.ContextUtils;
import factories.ViewModelFactories;
import managers.ComponentManager;
import managers.HiltContextWrapper;

public abstract class HiltInjectedFragment extends app.ui3.ComposeFragment implements ComponentProvider {
    /**
     * The field is volatile so that the double-checked creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile ComponentManager componentManager;
    public HiltContextWrapper componentContext;
    /**
     * This is set once, when componentContext is first built, from ContextUtils.isContextAvailable
     * on the host context.
     */
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The null test runs twice: the outer test skips locking once the manager exists, and the
        // inner test stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; only the casts are checked.
            ChatDetailsFragmentInjector injector = (ChatDetailsFragmentInjector) generatedComponent();
            ChatDetailsFragment fragment = (ChatDetailsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        G = true;
        HiltContextWrapper wrappedContext = componentContext;
        // This rejects an attach to a different activity, because an existing wrapper must resolve
        // back to the same activity.
        StateChecks.checkState(wrappedContext == null || ComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The injector has nothing to inject; only the casts are checked.
            ChatDetailsFragmentInjector injector = (ChatDetailsFragmentInjector) generatedComponent();
            ChatDetailsFragment fragment = (ChatDetailsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // super.getContext() is called because this class's getContext returns the wrapper,
            // which would recurse.
            componentContext = new HiltContextWrapper(super.getContext(), this);
            contextAvailable = ContextUtils.isContextAvailable(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // This returns null only when the host has no context and none was recorded as available;
        // otherwise it builds the wrapper if needed and returns it.
        if(super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
