package app.cache;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.component.ComponentManager;
import app.di.component.HiltContextWrapper;
import app.di.context.ContextUtils;
import app.ui3.ComposeFragment;
import com.velrato.feature_verification.verification_end.VerificationEndFragment;

public abstract class BaseFragment extends ComposeFragment
        implements kk.c_2 {
    public HiltContextWrapper componentManager;
    public volatile ComponentManager componentHolder;
    public boolean injected = false;
    public final Object lock = new Object();
    public boolean injectedFragment = false;

    @Override
    public final void onAttach(Activity activity) {
        this.G = true;
        HiltContextWrapper componentManager = this.componentManager;
        // A wrapper built on an earlier attach is kept, so attaching again with a different
        // activity fails this check; the fragment must not outlive the activity it first attached
        // to.
        B9.g_2.a(
            componentManager == null || ComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );
        inject();
        // Both onAttach overloads reach this block, and the flag makes it run only once per
        // fragment instance.
        if (!injectedFragment) {
            injectedFragment = true;
            Fragment_GeneratedInjector injector = (Fragment_GeneratedInjector) f();
            VerificationEndFragment fragment = (VerificationEndFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injectedFragment) {
            injectedFragment = true;
            Fragment_GeneratedInjector injector = (Fragment_GeneratedInjector) f();
            VerificationEndFragment fragment = (VerificationEndFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapper as their context, not the base one.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking: the volatile field lets other threads see a fully built holder,
        // and the lock stops two threads from each creating one.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Only the first call builds the wrapper; later calls keep it, which is what lets onAttach
        // compare it against a new activity.
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.getContext(), this);
            injected = ContextUtils.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // This returns null only while the base context is null and injected is false; otherwise
        // the first call builds the wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        inject();
        return componentManager;
    }
}
