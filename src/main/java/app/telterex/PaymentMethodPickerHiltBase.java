/*
 * Hilt wiring for the payment method picker sheet, built on ReportingDialogFragment. Attach wraps
 * the context once, then casts the lazily built component to PaymentMethodPickerInjector and
 * injects this instance as a PaymentMethodPickerSheet. getContext, the layout inflater and the
 * view-model factory each hand out a Hilt-aware context or factory. The component manager is
 * shared state, guarded by componentLock and read through a volatile field.
 */
package app.telterex;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.navigation.ReportingDialogFragment;

import B9.g_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature.payment.api.ui.method_picker.PaymentMethodPickerSheet;





/**
 * Dialog base that builds one FragmentComponentManager lazily, wraps the host context, and injects the
 * sheet once.
 */
public abstract class PaymentMethodPickerHiltBase extends ReportingDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * volatile so that the unlocked null checks see a manager assigned inside the lock by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean isHiltContext = false;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // Null only while detached with isHiltContext false; otherwise the first wrapper is
        // returned, even after detach.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }

        this.injectContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A first attach has no wrapper and passes; a later attach must come from the activity
        // behind the existing wrapper.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;

        // g_2.a receives the check result and the message before any wrapping or injection
        // happens.
        g_2.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContext();
        // Set before inject, so both overloads together inject at most once; if inject throws, the
        // flag stays true and injection is not retried.
        if (!this.injected) {
            this.injected = true;
            ((PaymentMethodPickerInjector) this.generatedComponent()).inject(((PaymentMethodPickerSheet) this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload: wrap the context, then inject once if injected is
        // still false.
        this.injectContext();
        if (!this.injected) {
            this.injected = true;
            ((PaymentMethodPickerInjector) this.generatedComponent()).inject(((PaymentMethodPickerSheet) this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a wrapper built from it and this fragment as
        // their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock after creation, and the inner
        // check stops two threads each building a manager.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Same lazy creation as componentManager(), so both methods use one manager instance.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // super's default factory is passed as the delegate that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectContext() {
        // Runs only on the first call, fixing both the wrapper and isHiltContext for this
        // instance's lifetime.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
