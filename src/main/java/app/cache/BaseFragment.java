/*
 * Gives a Compose fragment Hilt-style injection wiring: on attach it wraps the host context once,
 * then fetches the generated component through a lazily built FragmentComponentManager. The same
 * wrapper is returned from getContext and used to clone the layout inflater, and the default
 * ViewModel factory is wrapped by DefaultViewModelFactories. The injectedFragment flag is shared
 * by both onAttach overloads, so the injection block runs on the first attach only.
 */
package app.cache;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature_verification.verification_end.VerificationEndFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseFragment extends ComposeFragment
        implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from the base context when the wrapper is first built; when true, getContext skips the
     * null return and hands out the wrapper even while the base context is null.
     */
    public boolean disableGetContextFix = false;
    public final Object lock = new Object();
    public boolean injectedFragment = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if a wrapper from an earlier attach belongs to a different activity, as when the
        // instance is reattached to a new activity; the first attach passes because the wrapper is
        // still null.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."
        );
        initializeContextWrapper();
        // Set before the component lookup so a later onAttach call, from either overload, skips
        // this block.
        if (!injectedFragment) {
            injectedFragment = true;
            Fragment_GeneratedInjector injector = (Fragment_GeneratedInjector) generatedComponent();
            VerificationEndFragment fragment = (VerificationEndFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injectedFragment) {
            injectedFragment = true;
            Fragment_GeneratedInjector injector = (Fragment_GeneratedInjector) generatedComponent();
            VerificationEndFragment fragment = (VerificationEndFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context means views inflated through this inflater see the
        // fragment's component context rather than the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read avoids the lock once the manager exists, and
        // the second check under the lock keeps two threads from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContextWrapper() {
        // Builds the wrapper only once; later calls, including those from getContext, keep the
        // first wrapper and the flag read alongside it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // This returns null only while the base context is null and disableGetContextFix is false; otherwise
        // the first call builds the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }
}
