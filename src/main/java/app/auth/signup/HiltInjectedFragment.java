/*
 * Hilt plumbing for a socials-login fragment. It lazily builds one ComponentManager under a lock,
 * wraps the fragment's context and layout inflater in HiltContextWrapper, and wraps the default
 * ViewModel factory. Both onAttach overloads share the injected flag, so the component lookup runs
 * once. getContext hands out the wrapper rather than the raw context.
 */
package app.auth.signup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.Preconditions;

import com.velrato.feature_auth.presentation.base.SocialsLoginFragment;
import com.velrato.feature_auth.presentation.signup.SignUpFragment;

import components.GeneratedComponentManager;

import contexts.ContextUtils;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import viewmodels.HiltViewModelFactories;

public abstract class HiltInjectedFragment extends SocialsLoginFragment implements GeneratedComponentManager {
    /**
     * volatile so that the unlocked first read in generatedComponent sees a fully published
     * manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock;
    public final void ensureComponentManager() {
        // Builds the wrapper only once. It reads super.getContext because the overridden
        // getContext calls back into this method.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new HiltContextWrapper(context, this);
            this.disableGetContext = ContextUtils.isFromHilt(super.getContext());
        }
    }
    public HiltContextWrapper componentContext;
    public boolean disableGetContext;
    public boolean injected;

    public HiltInjectedFragment() {
        super();
        this.componentLock = new Object();
        this.disableGetContext = false;
        this.injected = false;
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        this.G = true;
        HiltContextWrapper contextWrapper = this.componentContext;
        // A repeat attach must come from the same activity the wrapper already holds; a different
        // one fails this check with the message below.
        Preconditions.checkState(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // injected is shared with onAttach(Context), so whichever overload runs first does the
        // lookup. The casts throw ClassCastException if the component or this fragment has another
        // type.
        if (!this.injected) {
            this.injected = true;
            SignUpFragment_GeneratedInjector injector = (SignUpFragment_GeneratedInjector) this.generatedComponent();
            SignUpFragment signUpFragment = (SignUpFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            SignUpFragment_GeneratedInjector injector = (SignUpFragment_GeneratedInjector) this.generatedComponent();
            SignUpFragment signUpFragment = (SignUpFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone whose context is a HiltContextWrapper around the original inflater and
        // this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // A second check under componentLock ensures that two racing threads create only
                // one manager.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override  // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null when the base context is null and disableGetContext is false; the flag
        // stays false until ensureComponentManager has seen a Hilt context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentContext;
    }
}
