/*
 * Hilt-style base for FirstChoiceFragment. It lazily creates one FragmentComponentManager under
 * double-checked locking and wraps the fragment's context in a component-aware ContextWrapper.
 * That wrapper is what getContext returns and what layout inflation uses. On the first attach,
 * through either onAttach overload, the generated component is fetched and cast to
 * FirstChoiceFragment_GeneratedInjector; the injected flag keeps this to a single run.
 */
package app.onboarding;

import com.velrato.feature_onboarding.first_choice.FirstChoiceFragment_GeneratedInjector;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.ui3.ComposeFragment;

import com.velrato.feature_onboarding.first_choice.FirstChoiceFragment;

public abstract class Hilt_FirstChoiceFragment extends ComposeFragment implements GeneratedComponentManagerHolder {

    /**
     * Holds the wrapped context, not a manager. It stays null until inject() first runs, and
     * getContext returns it.
     */
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix. When false and the fragment is detached, getContext returns
     * null instead of the wrapper.
     */
    public boolean contextInitialized = false;
    /**
     * Volatile so that a thread skipping the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so the component is cast and checked only once per
     * fragment.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory for ViewModel creation.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so inflated views see the
        // component-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Only the first call builds the wrapper, so it stays tied to the first attached context. It
     * uses super.getContext() to avoid recursing into the overridden getContext.
     */
    public final void inject() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when inject() wraps it.
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            FirstChoiceFragment_GeneratedInjector injector = (FirstChoiceFragment_GeneratedInjector) generatedComponent();
            FirstChoiceFragment fragment = (FirstChoiceFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // If a wrapper already exists, it must resolve to this same activity; re-attaching to
        // another activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            FirstChoiceFragment_GeneratedInjector injector = (FirstChoiceFragment_GeneratedInjector) generatedComponent();
            FirstChoiceFragment fragment = (FirstChoiceFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // After detach, null is returned only when contextInitialized is false; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        inject();
        return componentManager;
    }
}
