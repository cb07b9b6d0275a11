/*
 * Base class for SecondPhoneDetailsFragment that prepares a context wrapper, a lazily created
 * component holder and a single injection. C and B both ensure the wrapper first. Whichever runs
 * first then sets injected and passes this fragment to the SecondPhoneDetailsInjector obtained
 * from f, so injection never repeats. n returns the shared wrapper, J clones each inflater around
 * a new h_2, and the view-model factory goes through gk.a_2.a.
 */
package app.discount.model;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment;

import hk.e_2;
import hk.h_2;

public abstract class SecondPhoneDetailsFragmentBase extends ComposeFragment implements kk.c_2 {
    /**
     * Read outside the lock in f, so it is volatile to make the instance built inside the lock
     * visible to every thread.
     */
    public volatile e_2 componentManager;
    public h_2 contextWrapper;
    public boolean needsContextWrapper = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        // A new h_2 is built per call from the superclass inflater and this fragment; the returned
        // inflater is a clone bound to it.
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SecondPhoneDetailsInjector) f()).inject((SecondPhoneDetailsFragment) this);
        }
    }

    @Override
    public final void B(Activity activity) {
        G = true;
        // The first attach passes because no wrapper exists yet; a later one fails with the
        // message unless e_2.b of the wrapper is the activity now given.
        B9.g_2.a(
                contextWrapper == null || e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Shared with C, so whichever attach path runs first injects and the other skips.
        if (!injected) {
            injected = true;
            ((SecondPhoneDetailsInjector) f()).inject((SecondPhoneDetailsFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        // The wrapper and needsContextWrapper are fixed from the base context of the first call
        // and never rebuilt.
        if (contextWrapper == null) {
            contextWrapper = new h_2(super.n(), this);
            needsContextWrapper = ek.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // With no base context and no recorded need for a wrapper this returns null; in every
        // other case the wrapper is created if missing and returned.
        if (super.n() == null && !needsContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object f() {
        // Checked again inside the lock so that two threads racing here still produce a single
        // e_2.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
