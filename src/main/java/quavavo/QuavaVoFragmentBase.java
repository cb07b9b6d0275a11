/*
 * Base fragment that connects a slide-animated fragment to Hilt's fragment component. onAttach
 * builds a context wrapper around the host context and marks injection as done. generatedComponent
 * lazily creates a single FragmentComponentManager under a lock, and getContext and the layout
 * inflater both hand out wrappers tied to this fragment. The view-model factory comes from Hilt's
 * DefaultViewModelFactories wrapping the superclass default.
 */
package quavavo;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.SlideAnimFragment;

import com.velrato.feature.mobile_data.api.ui.country_plans.QuavaVoFragment;

/**
 * Base for the country plans fragment. It builds its component lazily and wraps both the context
 * and the layout inflater in a ContextWrapper tied to this fragment.
 */
public abstract class QuavaVoFragmentBase
extends SlideAnimFragment
implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager published inside the lock is seen by threads that check it without
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    /**
     * Set before the component lookup, so later attaches through either overload skip it, even if
     * that lookup threw.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;

    public QuavaVoFragmentBase() {
        super(null);
    }

    /**
     * The wrapper is created once and later calls keep it. It also records whether the base
     * context is already a Hilt wrapper, which getContext() checks before returning null.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean bl = true;
        this.G = bl;
        ContextWrapper wrapper = this.componentContext;
        // Passes when no wrapper exists yet or the wrapper's activity is the one now attaching.
        // Attaching to activity A and then to a different activity B throws IllegalStateException.
        bl = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(bl, (String)"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // Both casts throw ClassCastException unless the component is a QuavaVoComponent and this
        // object is a QuavaVoFragment.
        if (!this.injected) {
            this.injected = true;
            QuavaVoComponent component = (QuavaVoComponent)this.generatedComponent();
            QuavaVoFragment fragment = (QuavaVoFragment)this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this path does not check that a reattach uses the same
        // activity.
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            QuavaVoComponent component = (QuavaVoComponent)this.generatedComponent();
            QuavaVoFragment fragment = (QuavaVoFragment)this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper around it, so views inflated for this fragment see a
        // context linked to the fragment.
        return inflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                // Rechecked under componentLock, so concurrent callers share a single
                // FragmentComponentManager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is built around the superclass default factory, which it receives here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        Context context = super.getContext();
        // Returns null only when the base context is null and disableGetContext is false.
        // Otherwise it builds the wrapper if needed and returns it, even with no base context when
        // the flag is true.
        boolean bl = context == null && !this.disableGetContext;
        if (bl) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
}
