/*
 * Base dialog fragment that wires a reporting dialog into Hilt. On first attach it builds a
 * context wrapper and asks the generated component, through SecondPhoneOptionsInjector, to inject
 * this sheet. The component manager is created lazily and only once. getContext and the layout
 * inflater return wrappers tied to this sheet, so initializeComponentContext runs before
 * getContext returns.
 */
package secondphone;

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

import app.navigation.ReportingDialogFragment;

import com.velrato.feature.second_phone.api.ui.options.SecondPhoneOptionsSheet;

public abstract class SecondPhoneOptionsSheetBase
extends ReportingDialogFragment
implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager assigned inside the lock is visible to threads reading it without the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so injection runs at most once per instance and is not retried
     * if that call throws.
     */
    public boolean injected = false;
    public ContextWrapper componentContext;

    /**
     * Builds the wrapper on first use only. The flag it sets lets getContext() return the wrapper even when
     * the base context is null.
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
        // Passes when no wrapper exists yet or it belongs to the activity now attaching. Attaching
        // to activity A and then to activity B throws IllegalStateException.
        bl = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(bl, (String)"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // The component must implement SecondPhoneOptionsInjector and this object must be a
        // SecondPhoneOptionsSheet, or the casts throw ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((SecondPhoneOptionsInjector)this.generatedComponent()).inject((SecondPhoneOptionsSheet)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the same-activity check that the Activity overload performs.
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SecondPhoneOptionsInjector)this.generatedComponent()).inject((SecondPhoneOptionsSheet)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper linked to this sheet, so views inflated for it see
        // that context.
        return inflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                // Second check under the lock keeps a single FragmentComponentManager per sheet.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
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
        Context context = super.getContext();
        // Null is returned only for a null base context while disableGetContext is false; every
        // other case yields the lazily built wrapper.
        boolean bl = context == null && !this.disableGetContext;
        if (bl) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
}
