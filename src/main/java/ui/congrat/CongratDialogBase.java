/*
 * Hilt-style base for the congrat dialog that builds its component lazily and injects the dialog
 * on attach. Both onAttach overloads first set up the context wrapper, then call injectDialog
 * through the generated component, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out contexts wrapped with this fragment, and the default view-model
 * factory is wrapped the same way.
 */
package ui.congrat;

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

import app.navigation.RouteDialogFragment;
import app.onboarding.XChaCha20Poly1305ProtoSerialization;

import com.velrato.core.ui.widgets.congrat.CongratDialog;

public abstract class CongratDialogBase extends RouteDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that was fully
     * built under the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Stores the result of the FragmentGetContextFix check made when the wrapper is created;
     * getContext reads it to decide whether to return null.
     */
    public boolean contextSet = false;
    public boolean injected = false;

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and stores the flag, so repeated calls from
        // getContext and onAttach cost nothing.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the fragment has a host context, null is returned unless the stored flag is set;
        // otherwise the wrapper is created if needed and returned in place of the raw context.
        if (super.getContext() == null && !this.contextSet) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads share this flag, so the dialog is injected at most once even if
        // attach runs again.
        if (!this.injected) {
            this.injected = true;
            ((CongratDialogListener) generatedComponent()).injectDialog((CongratDialog) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the lifecycle call as handled without calling super.
        this.G = true;
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // The check passes when no wrapper exists yet or when the wrapper's activity is the one
        // being attached; attaching to a different activity fails with the message below.
        boolean sameContext = hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity;
        XChaCha20Poly1305ProtoSerialization.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CongratDialogListener) generatedComponent()).injectDialog((CongratDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context so that views inflated by this dialog see
        // the same component context as getContext.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops two threads from each creating one.
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is passed in for DefaultViewModelFactories to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
