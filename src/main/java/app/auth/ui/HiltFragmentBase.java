/*
 * Fragment base that owns a lazily created dependency component and a context wrapper, which it
 * hands out in place of the host context. Either onAttach overload checks or creates the wrapper
 * and requests the component, and fragmentInjected limits that request to one. getContext, the
 * layout inflater and the view-model factory all go through the wrapper or the component. The
 * wrapper is built by initContextWrapper on its first call.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.StateChecks;

import app.ui3.SlideAnimFragment;

import com.velrato.feature_auth.presentation.forgot.ForgotPasswordFragment;

import hiltcompat.ContextUtils;

import hiltfactories.HiltViewModelFactories;

import hiltmanagers.ComponentManager;

import hiltmanagers.HiltContextWrapper;

import hiltcomponents.GeneratedComponentManager;

// Abstract base class for fragments that participate in Hilt dependency injection; manages ComponentManager lifecycle
public abstract class HiltFragmentBase extends SlideAnimFragment implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public volatile ComponentManager componentManager;
    public boolean contextReady = false;

    public final Object componentLock = new Object();
    public boolean fragmentInjected = false;

    public HiltFragmentBase() {
        super(null);
    }

    @Override
    public final void onAttach(Activity activity) {
        // Sets the Fragment framework's super-called flag directly instead of calling
        // super.onAttach(Activity), so the framework's check that the superclass ran still passes.
        mCalled = true;
        HiltContextWrapper wrapper = contextWrapper;
        // On first attach the wrapper is null and the check passes. On a later attach it passes
        // only if the wrapper unwraps to this same activity; otherwise checkState throws with the
        // message below.
        boolean sameWrapper = wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity;
        StateChecks.checkState(
                sameWrapper,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        // Both onAttach overloads can reach this point, and the flag makes the component request
        // run only once.
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((CallAccessTokensRepositoryImpl) generatedComponent()).getClass();
            ((ForgotPasswordFragment) this).getClass();

        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((CallAccessTokensRepositoryImpl) generatedComponent()).getClass();
            ((ForgotPasswordFragment) this).getClass();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
        // The volatile read avoids taking the lock once the manager exists. The second check under
        // componentLock stops two concurrent callers from each creating a manager.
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
    public final Context getContext() {
        // Returns null while there is no host context and the wrapper has not been marked ready,
        // instead of a wrapper around nothing.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context originalContext = super.getContext();
            this.contextWrapper = new HiltContextWrapper(originalContext, this);
            this.contextReady = ContextUtils.isContextValid(super.getContext());
        }
    }

}
