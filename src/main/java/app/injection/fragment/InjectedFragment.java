/*
 * Hands out an h_2 wrapper that holds the host context and this fragment, and creates an e_2
 * component the first time f is called. Attach callbacks B and C each build the wrapper through
 * ensureInjected and then read the component through f. The injectionDone flag makes that injector
 * step run once, whichever callback comes first. J clones the inflater into an h_2, so views
 * inflated here see the wrapper too.
 */
package app.injection.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature.adaptive_onboarding.no_match.NoMatchFragment;

import app.ui3.ComposeFragment;

import hk.e_2;
import hk.h_2;

/**
 * Base of {@link NoMatchFragment}: wraps its context and lazily creates the component used for injection.
 */
public abstract class InjectedFragment extends ComposeFragment
        implements kk.c_2 {
    public h_2 componentContext;

    public boolean contextInjected = false;

    public volatile e_2 componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by whichever of B or C runs first, before the injector is fetched, so later calls skip
     * the injector step.
     */
    public boolean injectionDone = false;

    @Override
    public final void B(Activity activity) {
        G = true;
        h_2 wrapper = componentContext;
        // Fails when a wrapper already exists and e_2.b resolves it to something other than the
        // activity passed now, that is, on a second attach with a different context.
        B9.g_2.a(wrapper == null || e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (!injectionDone) {
            injectionDone = true;
            NoMatchFragmentInjector injector = (NoMatchFragmentInjector) f();
            NoMatchFragment fragment = (NoMatchFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureInjected();
        if (!injectionDone) {
            injectionDone = true;
            NoMatchFragmentInjector injector = (NoMatchFragmentInjector) f();
            NoMatchFragment fragment = (NoMatchFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.J(savedInstanceState);
        return superInflater.cloneInContext(
                new h_2(superInflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built e_2,
        // and the second check under componentLock stops two threads from each creating one.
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
        return gk.a_2.a(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void ensureInjected() {
        if (componentContext == null) {
            componentContext = new h_2(super.n(), this);
            contextInjected = ek.a_2.a(super.n());
        }
    }

    @Override
    public final Context n() {
        // Returns null only when there is no base context and contextInjected is false; otherwise
        // the wrapper is built if needed and returned.
        if (super.n() == null && !contextInjected) {
            return null;
        } else {
            ensureInjected();
            return componentContext;
        }
    }
}
