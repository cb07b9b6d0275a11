/*
 * Base for a Hilt dialog fragment: it builds one FragmentComponentManager on demand and uses that
 * manager for injection and the context wrapper. Attaching runs in a fixed order: ensureContext
 * wraps the host context once, then generatedComponent is cast to ChangeEsimBadgeInjector and
 * injectFragment runs once per instance. getContext and the layout inflater both use the wrapped
 * context, and view models use the Hilt factory.
 */
package app.textinput;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.RouteDialogFragment;

import com.velrato.feature_change_esim_badge.ChangeEsimBadgeDialogFragment;


public abstract class ChangeEsimBadgeBaseFragment extends RouteDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Null until ensureContext first runs; getContext returns it from then on.
     */
    public ContextWrapper componentContext;

    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextCreated = false;

    /**
     * Declared volatile so the double-checked creation in generatedComponent() publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the lazy creation in both componentManager() and generatedComponent(), so both end up
     * with the same manager.
     */
    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads, so only the first attach injects.
     */
    public boolean injected = false;

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet, or when a later attach is to the
        // same activity; any other activity fails the check.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before injection, so the component and getContext see it.
        ensureContext();
        if (!this.injected) {
            // The flag is set before injecting, so if the cast or injectFragment throws, a later
            // attach will not try again.
            this.injected = true;
            ((ChangeEsimBadgeInjector)generatedComponent()).injectFragment((ChangeEsimBadgeDialogFragment)this);
        }
    }

    /**
     * Unlike the Activity overload, this path does not check that a repeat attach uses the same
     * activity.
     */
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((ChangeEsimBadgeInjector)generatedComponent()).injectFragment((ChangeEsimBadgeDialogFragment)this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt wrapper context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first null check skips the lock once the manager exists; the second, under the lock,
        // stops two threads from each creating one.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        return this.componentManager;
    }

    /**
     * Uses the same field and lock as componentManager(), then asks that manager for the
     * component.
     */
    public final Object generatedComponent() {
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        return this.componentManager.generatedComponent();
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Context getContext() {
        // Returns null only when the host context is gone and the flag is false; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    public final void ensureContext() {
        // The wrapper is built once; later calls keep it even if super.getContext() changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Calls super.getContext() again rather than reusing the local read above.
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
