/*
 * Supplies the checkout fragment with a wrapped context, a lazily built component and a view model
 * factory. Both onAttach overloads and getContext go through injectIfNeeded, which creates the
 * context wrapper the first time it is needed. generatedComponent builds a single ComponentManager
 * under a lock. The injected flag keeps the injection block to one run per instance, whichever
 * onAttach overload arrives first.
 */
package app.checkout.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature_user_checkout.presentation.UserCheckoutFragment;

import checks.StateChecks;
import components.GeneratedComponentManager;
import contextfix.ContextUtils;
import factories.HiltViewModelFactories;
import app.ui3.ComposeFragment;
import managers.ComponentManager;
import managers.HiltContextWrapper;

public abstract class UserCheckoutFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    /**
     * This stays null until injectIfNeeded runs. After that it is kept for the fragment's
     * lifetime.
     */
    public HiltContextWrapper contextWrapper;
    /**
     * This is volatile so the double-checked lock in generatedComponent sees a fully built
     * manager.
     */
    public volatile ComponentManager component;
    public final Object componentLock = new Object();
    /**
     * This is true when the base context is already a wrapper of this kind. It lets getContext
     * return the wrapper even while super.getContext() is null.
     */
    public boolean disableGetContext = false;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // This sets the flag the fragment framework checks to confirm the attach callback was
        // handled.
        mCalled = true;
        boolean sameActivity = true;
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        // Reattaching to a different activity than the one the existing wrapper unwraps to makes
        // checkState fail with the message below.
        if (hiltContextWrapper != null && ComponentManager.unwrapActivity(hiltContextWrapper) != activity) {
            sameActivity = false;
        }
        StateChecks.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Both onAttach paths share this flag, so the block runs only on the first attach.
        if (!this.injected) {
            this.injected = true;
            UserCheckoutFragment_GeneratedInjector injector = (UserCheckoutFragment_GeneratedInjector) generatedComponent();
            UserCheckoutFragment fragment = (UserCheckoutFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is available to injectIfNeeded.
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            UserCheckoutFragment_GeneratedInjector injector = (UserCheckoutFragment_GeneratedInjector) generatedComponent();
            UserCheckoutFragment fragment = (UserCheckoutFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper makes views inflated by this fragment see the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists. The second check, inside the
        // lock, stops two threads from each creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped, so view models obtained through this fragment use the
        // factory returned here.
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // Runs only once per instance. Later calls keep the first wrapper even if the base context
        // changes.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new HiltContextWrapper(context, this);
            this.disableGetContext = ContextUtils.isHiltWrapperContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and disableGetContext false, this returns null. Otherwise it makes
        // sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }
}
