package app.ixvinix.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature.mobile_data.api.ui.reactivate_plan.IxviNixFragment;

import hiltcomponents.GeneratedComponentManager;

import hiltcontext.ContextUtils;

import hiltfactories.HiltViewModelFactories;

import hiltsupport.ComponentManager;
import hiltsupport.HiltContextWrapper;

/**
 * Base for IxviNixFragment. Both onAttach overloads cast this to IxviNixFragment, so
 * any other subclass fails there with a ClassCastException.
 */
public abstract class HiltIxviNixFragment extends ComposeFragment implements GeneratedComponentManager {
    public HiltContextWrapper contextWrapper;
    public volatile ComponentManager componentManager;
    public boolean needsContextFix = false;
    public final Object componentLock = new Object();
    public boolean injected;

    public HiltIxviNixFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Setting mCalled meets the fragment framework's check that super.onAttach ran. The base
        // Activity overload is never invoked.
        mCalled = true;
        HiltContextWrapper hiltContextWrapper = this.contextWrapper;
        boolean reattached = false;
        // Only true when a wrapper from an earlier attach exists and unwraps to a different
        // activity. A first attach (null wrapper) or an attach to the same activity passes.
        if (hiltContextWrapper != null && ComponentManager.unwrapActivity(hiltContextWrapper) != activity) {
            reattached = true;
        }
        B9.g_2.a(!reattached, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Both onAttach overloads can run for one attach, so this flag limits the component lookup
        // to once per instance.
        if (!this.injected) {
            this.injected = true;
            // The component is only resolved; this fragment has no members to inject.
            IxviNixComponent component = (IxviNixComponent) generatedComponent();
            IxviNixFragment fragment = (IxviNixFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Super runs first so that super.getContext() is set when inject() builds the wrapper.
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            // The component is only resolved; this fragment has no members to inject.
            IxviNixComponent component = (IxviNixComponent) generatedComponent();
            IxviNixFragment fragment = (IxviNixFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that wraps the inflater's context
        // together with this fragment.
        return cloneInContext.cloneInContext(new HiltContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked read valid, and the lock
        // ensures only one ComponentManager is ever created.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through as the fallback, not replaced.
        return HiltViewModelFactories.provideFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The wrapper and needsContextFix are fixed by the first call. Later calls change nothing,
        // even if the base context does.
        if (contextWrapper == null) {
            contextWrapper = new HiltContextWrapper(super.getContext(), this);
            needsContextFix = ContextUtils.requiresContextFix(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless needsContextFix was set; in that case the
        // wrapper is built if missing and returned.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
