/*
 * Gives a Compose fragment access to a Hilt component. The host context is wrapped once in a
 * HiltContextWrapper, and inflaters and getContext hand out that wrapper. generatedComponent
 * builds its ComponentManager lazily under a lock, and the default ViewModel factory is routed
 * through Hilt. Both onAttach overloads run inject before the one-time component check that
 * injectedFlag guards.
 */
package app.hilt.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.onboarding.XChaCha20Poly1305ProtoSerialization;
import app.ui3.ComposeFragment;

import com.velrato.feature_support.presentation.SupportFragment;

import components.ComponentManager;
import components.HiltContextWrapper;
import contexts.ContextUtils;
import generated.GeneratedComponentManager;
import viewmodels.HiltViewModelFactories;

public abstract class BaseHiltFragment extends ComposeFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that is fully
     * built.
     */
    public volatile ComponentManager generatedComponentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        this.G = true;
        HiltContextWrapper hiltContextWrapper = this.componentContext;
        // Fails if a context wrapped earlier belongs to a different activity than the one now
        // attaching, because componentContext is created only once and would keep pointing at the
        // old activity.
        XChaCha20Poly1305ProtoSerialization.checkState(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Nothing is injected; only the component and fragment types are checked.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            SupportFragment fragment = (SupportFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            SupportFragment fragment = (SupportFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views inflated for this fragment get a HiltContextWrapper bound
        // to this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            // The second null check stops two threads that both passed the first one from each
            // building a manager.
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            // Records whether the context fix is disabled; when it is, getContext keeps returning
            // the wrapper after the host context has gone null.
            this.injected = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, or after the host context is lost while the fix is enabled.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        inject();
        return this.componentContext;
    }
}
