package app.secondphone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature.second_phone.api.ui.number.SecondPhoneNumbersFragment;

import app.ui3.ComposeFragment;
import hk.e_2;
import kk.c_2;

public abstract class SecondPhoneFragmentBase extends ComposeFragment implements c_2 {
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean fallbackContextEnabled = false;
    public boolean injected = false;
    public hk.h_2 contextWrapper;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hk.h_2 wrapper = contextWrapper;
        // The wrapper is built only once, so attaching again with a different activity is rejected
        // instead of reusing it.
        B9.g_2.a(wrapper == null || e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    private void inject() {
        initContextWrapper();
        // Both onAttach overloads reach inject(), so this flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            SecondPhoneNumbersInjector injector = (SecondPhoneNumbersInjector) f();
            SecondPhoneNumbersFragment fragment = (SecondPhoneNumbersFragment) this;
            // Fails fast if the component did not supply an injector
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new hk.h_2(inflater, this));
    }

    @Override
    public final Object f() {
        // componentManager is volatile, so this double-checked lock never hands out a half-built
        // instance.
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

    @Override
    public final Context getContext() {
        // With no host context and no fallback enabled, callers get null rather than a wrapper.
        if (super.getContext() == null && !fallbackContextEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new hk.h_2(super.getContext(), this);
            // Set together with the first wrapper and never recomputed afterwards.
            fallbackContextEnabled = ek.a_2.a(super.getContext());
        }
    }

}
