package contact.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactFragment;

import hk.e_2;
import hk.h_2;

import kk.c_2;

import app.ui3.ComposeFragment;

/**
 * Base for one Hilt fragment. The component is built lazily in f(), and injection runs at most
 * once (guarded by injected) from whichever attach callback comes first.
 */
public abstract class HiltContactFragmentBase extends ComposeFragment implements c_2 {
    public HiltContactFragmentBase() {
        this.injectPending = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public h_2 contextWrapper;
    public volatile e_2 componentManager;
    public boolean injectPending;
    public final Object componentLock;
    public boolean injected;

    @Override
    public final void B(Activity activity) {
        this.G = true;
        h_2 wrapper = this.contextWrapper;
        // Re-attaching a retained fragment to another activity would leave the wrapper bound to
        // the old one, so a mismatch fails here.
        B9.g_2.a(wrapper == null || e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContext();
        if (!this.injected) {
            this.injected = true;
            ContactFragmentComponent component = (ContactFragmentComponent) this.f();
            EditContactFragment fragment = (EditContactFragment) this;
            // The casts fail fast on a mismatched component or subclass. getClass() only
            // null-checks the component.
            component.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        this.injectContext();
        if (!this.injected) {
            this.injected = true;
            ContactFragmentComponent component = (ContactFragmentComponent) this.f();
            EditContactFragment fragment = (EditContactFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater original = super.J(savedInstanceState);
        // Inflated views get a context built from this fragment instead of the plain one.
        return original.cloneInContext(new h_2(original, this));
    }

    @Override
    public final Object f() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second check under the lock. componentManager is volatile, so the unlocked read
                // above sees a fully built instance.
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

    public final void injectContext() {
        if (this.contextWrapper == null) {
            Context context = super.n();
            this.contextWrapper = new h_2(context, this);
            // This is captured once, with the wrapper. n() reads it while the base context is
            // null.
            this.injectPending = ek.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // No base context and nothing pending: null, rather than a wrapper around null.
        if (super.n() == null && !this.injectPending) {
            return null;
        }
        this.injectContext();
        return this.contextWrapper;
    }
}
