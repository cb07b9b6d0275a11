package secondphone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.context.ContextUtils;
import app.hilt.generated.GeneratedComponentManager;
import app.hilt.internal.ComponentManager;
import app.hilt.internal.HiltContextWrapper;
import app.hilt.viewmodel.HiltViewModelFactories;
import app.navigation.ReportingDialogFragment;

import com.velrato.feature.second_phone.api.ui.options.SecondPhoneOptionsSheet;

/**
 * Base for the second phone options sheet. It injects the sheet once from a lazily built component
 * and wraps its context and inflater.
 */
public abstract class SecondPhoneOptionsSheetBase
extends ReportingDialogFragment
implements GeneratedComponentManager {
    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    public volatile ComponentManager componentManager;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public HiltContextWrapper componentContext;

    /**
     * Builds the wrapper on first use only. The flag it sets lets n() return the wrapper even when
     * the base context is null.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.n();
            this.componentContext = new HiltContextWrapper(context, this);
            this.disableGetContext = ContextUtils.isHiltWrapper(super.n());
        }
    }

    @Override
    public final void B(Activity activity) {
        boolean bl = true;
        this.G = bl;
        HiltContextWrapper wrapper = this.componentContext;
        // Passes on first attach, when no wrapper exists yet. After that, only the same activity
        // is accepted.
        bl = wrapper == null || ComponentManager.activityOf(wrapper) == activity;
        B9.g_2.a(bl, (String)"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // Injection runs at most once, done by whichever attach override comes first.
        if (!this.injected) {
            this.injected = true;
            ((SecondPhoneOptionsInjector)this.generatedComponent()).inject((SecondPhoneOptionsSheet)this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SecondPhoneOptionsInjector)this.generatedComponent()).inject((SecondPhoneOptionsSheet)this);
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        // Each call clones the inflater with a new wrapper around this sheet.
        return inflater.cloneInContext((Context)new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                // Second check under the lock keeps a single ComponentManager per sheet.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context n() {
        Context context = super.n();
        // Null is returned only when the base context is null and was not a Hilt wrapper.
        boolean bl = context == null && !this.disableGetContext;
        if (bl) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
}
