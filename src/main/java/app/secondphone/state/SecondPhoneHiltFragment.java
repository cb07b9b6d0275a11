/*
 * Supplies Hilt plumbing for a Compose fragment. It lazily creates one FragmentComponentManager
 * shared by componentManager() and generatedComponent(). It wraps the fragment's Context so layout
 * inflation and getContext() see a Hilt wrapper, and it routes default view-model creation through
 * Hilt's fragment factory. Both onAttach overloads build the context wrapper, then run a one-time
 * cast check guarded by the injected flag.
 */
package app.secondphone.state;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;
import com.velrato.feature.second_phone.api.ui.state.SecondPhoneStatesFragment;

public abstract class SecondPhoneHiltFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    /**
     * Guards only the creation of componentManager; injected, contextWrapper and disableGetContext
     * are written without it.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Double-checked locking: only one FragmentComponentManager is created, and calls after the first skip the lock.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Repeats the same double-checked creation as componentManager(), so either method may be
     * called first and both share the one instance.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Must stay volatile so the unlocked read in generatedComponent() sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Wraps the factory from ComposeFragment so that view models requested without an explicit
     * factory are created through Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory appFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, appFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // injected is set before the casts run, so if a cast throws, injected stays true and a
        // later onAttach skips the check.
        if (!this.injected) {
            this.injected = true;
            // Only the type checks remain; nothing is injected into this fragment.
            SecondPhoneStatesFragmentInjector injector = (SecondPhoneStatesFragmentInjector) this.generatedComponent();
            SecondPhoneStatesFragment fragment = (SecondPhoneStatesFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists and FragmentComponentManager.b of it is a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Keeps an existing wrapper as it is; initContextWrapper builds a new one only when none
        // exists yet.
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Only the type checks remain; nothing is injected into this fragment.
            SecondPhoneStatesFragmentInjector injector = (SecondPhoneStatesFragmentInjector) this.generatedComponent();
            SecondPhoneStatesFragment fragment = (SecondPhoneStatesFragment) this;
        }
    }

    /**
     * The inflater is cloned with a Hilt wrapper built from it, so views it inflates get a context
     * tied to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(inflater, this)));
    }

    /**
     * Starts false, so before initContextWrapper first runs, getContext() returns null for a
     * fragment with no base context.
     */
    public boolean disableGetContext = false;

    /**
     * The wrapper and disableGetContext are set together the first time only, so both reflect the
     * first base context seen and are never refreshed.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null only when the base context is null and the fix flag is off. With the flag on,
     * the stored wrapper is returned even when the base context is null.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }
}
