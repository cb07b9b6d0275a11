package app.hilt.fragment2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature.second_phone.api.ui.number.by_platform.SecondPhoneNumbersByPlatformFragment;

import hk.e_2;
import hk.h_2;

import kk.c_2;

import app.ui3.ComposeFragment;

/**
 * Base for one Hilt fragment. The component is built lazily in f(), and injection runs at most
 * once (guarded by injected) from whichever attach callback comes first.
 */
public abstract class HiltPhoneFragmentBase extends ComposeFragment implements c_2 {
    public HiltPhoneFragmentBase() {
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
        // A fragment that is retained and then attached to a different activity would keep a
        // wrapper around the old one, so that case fails this check.
        B9.g_2.a(wrapper == null || e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContext();
        if (!this.injected) {
            this.injected = true;
            PhoneFragmentComponent component = (PhoneFragmentComponent) this.f();
            SecondPhoneNumbersByPlatformFragment fragment = (SecondPhoneNumbersByPlatformFragment) this;
            // The casts fail fast if the component or this subclass is of another type. getClass()
            // only forces a null check on the component.
            component.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        this.injectContext();
        if (!this.injected) {
            this.injected = true;
            PhoneFragmentComponent component = (PhoneFragmentComponent) this.f();
            SecondPhoneNumbersByPlatformFragment fragment = (SecondPhoneNumbersByPlatformFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater original = super.J(savedInstanceState);
        // Inflated views get a context built from this fragment, the same kind of wrapper that n()
        // returns, instead of the plain one.
        return original.cloneInContext(new h_2(original, this));
    }

    @Override
    public final Object f() {
        if (this.componentManager == null) {
            // Double-checked locking. componentManager is volatile, so a thread that skips the
            // lock still sees a fully built instance.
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

    public final void injectContext() {
        if (this.contextWrapper == null) {
            Context context = super.n();
            this.contextWrapper = new h_2(context, this);
            // This is evaluated once, together with the wrapper. n() uses it to decide whether to
            // hand out the wrapper while the base context is null.
            this.injectPending = ek.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // Before attach, with nothing pending, null is returned rather than a wrapper around a
        // null base.
        if (super.n() == null && !this.injectPending) {
            return null;
        }
        this.injectContext();
        return this.contextWrapper;
    }
}
