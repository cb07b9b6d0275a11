/*
 * Base for a Compose fragment that wraps its context and layout inflater in hk.h_2 and obtains a
 * component object lazily through f(). Both onAttach overloads set up the context wrapper and, on
 * the first attach only, fetch the component through f() and cast it to FragmentComponent.
 * getContext and onGetLayoutInflater then hand out the wrapped objects, and the view model factory
 * is routed through gk.a_2.a with the superclass factory.
 */
package app.esim.qr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeFragment;

public abstract class HiltFragmentBase extends ComposeFragment implements kk.c_2 {
    public volatile hk.e_2 componentManager;
    public hk.h_2 contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean contextIsHiltWrapper = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        this.G = true;
        hk.h_2 hiltContextWrapper = this.contextWrapper;
        // If a wrapper already exists and hk.e_2.b gives something other than the new activity,
        // sameActivity becomes false, and B9.g_2.a receives that result together with the message.
        if (hiltContextWrapper != null && hk.e_2.b(hiltContextWrapper) != activity) {
            sameActivity = false;
        }
        B9.g_2.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads share this flag, so the component is fetched once, however many
        // attaches follow.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) f();
            QrCodeFragment qrCodeFragment = (QrCodeFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext returns a copy of the inflater whose context is a new hk.h_2, built from
        // the original inflater and this fragment, so views inflated from it see that wrapper.
        return onGetLayoutInflater.cloneInContext(new hk.h_2(onGetLayoutInflater, this));
    }

    @Override // kk.c_2
    public final Object f() {
        // Double-checked creation: the volatile field plus the lock on componentLock mean only one
        // hk.e_2 is built, even when f() runs on several threads at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new hk.e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    public final void initContextWrapper() {
        // Built at most once. contextIsHiltWrapper records ek.a_2.a's result for the base context
        // at that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = new hk.h_2(super.getContext(), this);
            this.contextIsHiltWrapper = ek.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while there is no base context and contextIsHiltWrapper is false.
        // Otherwise the wrapper is created if needed and returned in place of the base context.
        if (super.getContext() == null && !this.contextIsHiltWrapper) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) f();
            QrCodeFragment qrCodeFragment = (QrCodeFragment) this;
            fragmentComponent.getClass();
        }
    }
}
