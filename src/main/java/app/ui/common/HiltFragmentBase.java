package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.RouteDialogFragment;

import com.velrato.core.ui.widgets.AddMenuDialog;

import hk.e_2;
import hk.h_2;

/**
 * Dialog fragment base that injects on first attach, then hands itself to the AddMenuListener
 * obtained from f(). Subclasses must therefore also be AddMenuDialog.
 */
public abstract class HiltFragmentBase extends RouteDialogFragment implements kk.c_2 {
    public h_2 contextWrapper;
    public volatile e_2 componentManager;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Activity activity) {
        this.G = true;
        h_2 wrapper = this.contextWrapper;
        // Attaching again to a different activity fails this check, so retained instances are not
        // supported.
        B9.g_2.a(wrapper == null || e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // Both onAttach overloads reach this point; injectedFlag limits the listener call to one
        // per instance.
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        ((AddMenuListener) f()).onAddMenuReady((AddMenuDialog) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (this.injectedFlag) {
            return;
        }
        this.injectedFlag = true;
        ((AddMenuListener) f()).onAddMenuReady((AddMenuDialog) this);
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object f() {
        // componentManager must stay volatile for this unlocked check to see a fully built
        // instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context n() {
        // Returns null before any context exists unless injection already ran. After that it
        // always returns the wrapper, never the base context.
        if (super.n() == null && !this.injected) {
            return null;
        }
        injectIfNeeded();
        return this.contextWrapper;
    }

    public final void injectIfNeeded() {
        // Runs only while contextWrapper is null, so later calls keep the first context's wrapper.
        if (this.contextWrapper == null) {
            Context context = super.n();
            this.contextWrapper = new h_2(context, this);
            this.injected = ek.a_2.a(super.n());
        }
    }
}
