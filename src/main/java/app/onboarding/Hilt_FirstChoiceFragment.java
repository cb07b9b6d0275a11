package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Z_2;

import app.hilt.context.ContextUtils;
import app.hilt.internal.GeneratedComponentManager;
import app.hilt.managers.ComponentManager;
import app.hilt.managers.HiltContextWrapper;
import app.hilt.viewmodel.HiltViewModelFactories;
import app.ui3.ComposeFragment;

import com.velrato.feature_onboarding.first_choice.FirstChoiceFragment;

/**
 * Base fragment that supplies the component, wraps the context, and injects once per instance.
 */
public abstract class Hilt_FirstChoiceFragment extends ComposeFragment implements GeneratedComponentManager {

    public HiltContextWrapper componentManager;
    public boolean contextInitialized = false;
    public volatile ComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentHolder is volatile so other threads never see a
        // half-built manager.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Z_2.c_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.J(savedInstanceState);
        // The clone uses the wrapped context, so inflated views see it instead of the raw one.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

    /**
     * Builds the wrapper only once; later calls do nothing.
     */
    public final void inject() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.n(), this);
            contextInitialized = ContextUtils.isContextFixDisabled(super.n());
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        inject();
        // The injected flag keeps injection to one run even when both attach callbacks fire.
        if (!injected) {
            injected = true;
            FirstChoiceFragmentInjector injector = (FirstChoiceFragmentInjector) generatedComponent();
            FirstChoiceFragment fragment = (FirstChoiceFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void B(Activity activity) {
        this.G = true;
        HiltContextWrapper contextWrapper = componentManager;
        // Attaching again to a different activity fails the check, so these fragments cannot be
        // retained across activities.
        XChaCha20Poly1305ProtoSerialization.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            FirstChoiceFragmentInjector injector = (FirstChoiceFragmentInjector) generatedComponent();
            FirstChoiceFragment fragment = (FirstChoiceFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context n() {
        // Gives null before attachment unless the context fix is disabled. Otherwise it always
        // returns the wrapper.
        if (super.n() == null && !contextInitialized) {
            return null;
        }
        inject();
        return componentManager;
    }
}
