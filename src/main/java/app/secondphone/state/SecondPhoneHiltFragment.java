package app.secondphone.state;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;
import com.velrato.feature.second_phone.api.ui.state.SecondPhoneStatesFragment;

/**
 * Subclasses must be SecondPhoneStatesFragment, or the cast in onAttach throws ClassCastException.
 */
public abstract class SecondPhoneHiltFragment extends ComposeFragment implements kk.c_2 {
    /**
     * Set on the first attach, so the casts run at most once even if both onAttach overloads fire.
     */
    public boolean injected = false;
    public hk.h_2 contextWrapper;
    public final Object componentManagerLock = new Object();

    /**
     * Double-checked locking: only one hk.e_2 is created, and calls after the first skip the lock.
     */
    @Override
    public final Object f() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new hk.e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    /**
     * Must stay volatile so the unlocked read in f() sees a fully built instance.
     */
    public volatile hk.e_2 componentManager;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory appFactory = super.getDefaultViewModelProviderFactory();
        return gk.a_2.a(this, appFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Only the type checks remain; nothing is injected into this fragment.
            SecondPhoneStatesFragmentInjector injector = (SecondPhoneStatesFragmentInjector) this.f();
            SecondPhoneStatesFragment fragment = (SecondPhoneStatesFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hk.h_2 contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists and hk.e_2.b of it is a different activity.
        B9.g_2.a(contextWrapper == null || hk.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Only the type checks remain; nothing is injected into this fragment.
            SecondPhoneStatesFragmentInjector injector = (SecondPhoneStatesFragmentInjector) this.f();
            SecondPhoneStatesFragment fragment = (SecondPhoneStatesFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get the wrapper as their context.
        return inflater.cloneInContext((Context)(new hk.h_2(inflater, this)));
    }

    public boolean disableGetContext = false;

    /**
     * Runs once; later calls keep the first wrapper and flag.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new hk.h_2(context, this);
            this.disableGetContext = ek.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only while detached and disableGetContext is false; otherwise always the wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }
}
