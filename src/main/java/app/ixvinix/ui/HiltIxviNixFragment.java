/*
 * Supplies the Hilt wiring for a Compose fragment. It wraps the fragment's Context, clones the
 * layout inflater around a Hilt context wrapper, lazily builds a FragmentComponentManager and
 * routes the default ViewModel factory through Hilt. Both onAttach overloads call inject() to
 * create the wrapper, then resolve the generated component once, guarded by the injected flag. The
 * wrapper is kept for the fragment's lifetime, so attaching to a different Activity is rejected.
 */
package app.ixvinix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature.mobile_data.api.ui.reactivate_plan.IxviNixFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for IxviNixFragment. Both onAttach overloads cast this to IxviNixFragment, so
 * any other subclass fails there with a ClassCastException.
 */
public abstract class HiltIxviNixFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Created by the first inject() call and never replaced. getContext() returns it, and
     * onAttach(Activity) compares its Activity with the new one.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix in inject(). When true, getContext() returns the wrapper even
     * when the base context is null.
     */
    public boolean needsContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Keeps a second onAttach call from resolving the component again.
     */
    public boolean injected;

    public HiltIxviNixFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        boolean reattached = false;
        // Only a wrapper left from an earlier attach can mismatch. On the first attach
        // contextWrapper is null, so the check passes.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            reattached = true;
        }
        Preconditions.checkState(!reattached, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does not compare Activities before calling
        // inject().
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
        // The clone wraps the inflater's own context, so views inflated by this fragment get the
        // Hilt wrapper as their context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the unlocked read valid, and the lock
        // ensures only one FragmentComponentManager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (contextWrapper == null) {
            // Reads super.getContext() rather than this class's getContext(), which itself calls
            // inject() and would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and null is returned unless needsContextFix is
        // set. Otherwise inject() creates the wrapper lazily if onAttach has not already done so.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
