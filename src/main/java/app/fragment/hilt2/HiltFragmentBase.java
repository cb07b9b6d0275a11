package app.fragment.hilt2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.onboarding.StateChecks;
import app.ui3.ComposeFragment;

import com.velrato.feature.second_phone.api.ui.home.SecondPhoneHomeScreenFragment;

import hiltcomponent.GeneratedComponentManager;

import hiltcontext.ComponentManager;
import hiltcontext.HiltContextWrapper;

import hiltlifecycle.HiltViewModelFactories;

import hiltutil.ContextUtils;

/**
 * Hilt base class. It wraps the fragment context so that inflation and lookups go through the
 * component, and it injects once, on first attach.
 */
public abstract class HiltFragmentBase extends ComposeFragment implements GeneratedComponentManager {
    public HiltContextWrapper hiltComponentManager;
    public volatile ComponentManager componentManager;
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach is not called here, so the super-call flag is set by hand.
        this.mCalled = true;
        HiltContextWrapper wrapper = this.hiltComponentManager;
        // A fragment reattached to a different activity would keep the old wrapper, so this fails
        // fast instead.
        StateChecks.checkState(wrapper == null || ComponentManager.unwrap(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (this.injected) {
            return;
        }
        // The flag stops a second injection when both onAttach overloads run. The cast binds this
        // base to one fragment class; any other subclass gets a ClassCastException.
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject((SecondPhoneHomeScreenFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject((SecondPhoneHomeScreenFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so that views inflated by this fragment see the wrapped context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so other threads see a fully built
        // instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        if (this.hiltComponentManager == null) {
            Context context = super.getContext();
            this.hiltComponentManager = new HiltContextWrapper(context, this);
            this.contextReady = ContextUtils.isAvailable(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null. Once contextReady is set, the wrapper is returned even
        // after the fragment's own context is gone.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeContext();
        return this.hiltComponentManager;
    }
}
