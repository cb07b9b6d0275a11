package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.app.tabs.MainTabsFragment;

import contexts.ContextUtils;
import viewmodels.HiltViewModelFactories;
import managers.ComponentManager;
import managers.HiltContextWrapper;
import components.ComponentHolder;
import app.onboarding.StateChecks;

/**
 * Base fragment that builds its injection component lazily. It wraps its context so that inflation
 * and view models resolve through that component.
 */
public abstract class HiltBaseFragment extends Fragment implements ComponentHolder {
    public volatile ComponentManager componentManager;
    public HiltContextWrapper contextWrapper;
    public boolean injected;
    public final Object componentManagerLock = new Object();
    public boolean fragmentInjected = false;

    public HiltBaseFragment() {
        injected = false;
        // content layout resource id
        this.u0 = 2131558468;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        this.G = true;
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // Fails when the fragment is attached again to a different activity than the one its
        // context wrapper already holds.
        StateChecks.checkState(hiltContextWrapper == null || ComponentManager.unwrapActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        // Both onAttach overloads can run for one attach, but injection happens only once per
        // instance.
        if (this.fragmentInjected) {
            return;
        }
        // The flag is set before injecting, so a failed injection is not retried on a later
        // attach. The cast throws if the concrete class is not MainTabsFragment.
        this.fragmentInjected = true;
        ((TabFragmentInjector) generatedComponent()).inject((MainTabsFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        ((TabFragmentInjector) generatedComponent()).inject((MainTabsFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters from this fragment carry a wrapper tied to it, so inflated views can reach its
        // component.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked read see a fully built
        // manager, and the lock keeps creation to one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new ComponentManager(this);
                    }
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only once. Later calls keep the first wrapper even if the base context
            // changes.
            this.contextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.injected = ContextUtils.isActivityContext(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the wrapper was never built on an activity context.
        // Otherwise it returns the wrapper, building it if needed.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }
}
