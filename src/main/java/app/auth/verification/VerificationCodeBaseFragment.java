package app.auth.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.onboarding.XChaCha20Poly1305ProtoSerialization;

import app.ui3.SlideAnimFragment;

import com.velrato.feature_auth.presentation.verification.VerificationCodeFragment;

import hiltfactories.HiltViewModelFactories;

import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;

import hiltcontext.ContextUtils;

import hiltcomponents.GeneratedComponentManager;

/**
 * Base fragment that gives VerificationCodeFragment its component and wraps its context and
 * inflater in HiltContextWrapper.
 */
public abstract class VerificationCodeBaseFragment extends SlideAnimFragment implements GeneratedComponentManager {
    public HiltContextWrapper componentManager;
    public volatile ComponentManager componentManagerCache;
    public boolean injected;
    public final Object lock;
    public boolean injectedOnce;

    public VerificationCodeBaseFragment() {
        super(null);
        injected = false;
        lock = new Object();
        injectedOnce = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Set directly because this override does not call super.onAttach(Activity).
        mCalled = true;
        HiltContextWrapper componentManager = this.componentManager;
        boolean bool;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one being
        // attached; any other activity fails checkState.
        if (componentManager == null || ComponentManager.findActivity(componentManager) == activity) {
            bool = true;
        } else {
            bool = false;
        }
        XChaCha20Poly1305ProtoSerialization.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjector();
        // injectedOnce keeps the component lookup to the first attach even if both onAttach
        // overloads run.
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            VerificationCodeFragmentInjector injector = (VerificationCodeFragmentInjector) componentManager();
            VerificationCodeFragment fragment = (VerificationCodeFragment) this;
            // Throws NullPointerException if componentManager() returned null.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjector();
        if (!this.injectedOnce) {
            this.injectedOnce = true;
            VerificationCodeFragmentInjector injector = (VerificationCodeFragmentInjector) componentManager();
            VerificationCodeFragment fragment = (VerificationCodeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the HiltContextWrapper as their context instead of the plain one.
        return layoutInflater.cloneInContext((Context) new HiltContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object componentManager() {
        // Double-checked locking on the volatile field creates at most one ComponentManager, even
        // across threads.
        if (this.componentManagerCache == null) {
            synchronized (this.lock) {
                if (this.componentManagerCache == null)
                    this.componentManagerCache = new ComponentManager(this);
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper only once; later calls keep the first base context.
     */
    public final void initInjector() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.injected = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless injected was set from isContextFixDisabled.
        if (super.getContext() == null && !this.injected)
            return null;
        initInjector();
        return componentManager;
    }
}
