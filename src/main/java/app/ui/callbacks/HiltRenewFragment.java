/*
 * Hilt base for RenewNumberFragment on top of ComposeFragment: attaching builds a fragment-bound
 * context wrapper once and fetches the lazily created component, and getContext, the layout
 * inflater and the view-model factory all go through that wrapper or Hilt's factory. The component
 * must be a RenewNumberFragmentInjector and the instance a RenewNumberFragment, otherwise the
 * casts in onAttach throw ClassCastException.
 */
package app.ui.callbacks;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature.second_phone.api.ui.renew.RenewNumberFragment;

import components.ComponentHolder;
import app.onboarding.StateChecks;

public abstract class HiltRenewFragment extends ComposeFragment implements ComponentHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean fragmentInjected = false;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // An earlier wrapper tied to a different activity means the fragment outlived its host;
        // the check runs before initializeContextWrapper, which never replaces an existing
        // wrapper.
        StateChecks.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        // The flag makes the component lookup happen once per instance, even if both onAttach
        // overloads run.
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        // Nothing is injected here; only the component and fragment types are checked.
        RenewNumberFragmentInjector injector = (RenewNumberFragmentInjector) generatedComponent();
        RenewNumberFragment fragment = (RenewNumberFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        // Nothing is injected here; only the component and fragment types are checked.
        RenewNumberFragmentInjector injector = (RenewNumberFragmentInjector) generatedComponent();
        RenewNumberFragment fragment = (RenewNumberFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the inflater's settings but swaps its context for a wrapper bound to this
        // fragment, so views inflated with it receive that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked null check is the fast path; the volatile write and the repeated check
        // under componentManagerLock ensure a single manager when two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Despite its name, injected holds whether the get-context fix is disabled: with the fix
        // on, a detached fragment reports null; with it off, the stored wrapper keeps being
        // returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    public final void initializeContextWrapper() {
        // Both fields are set together on the first call only, so the fix setting is read from the
        // context present at that attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
