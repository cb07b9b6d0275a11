/*
 * Hooks a Compose fragment into Hilt. It wraps the host context in a component context wrapper and
 * lazily creates a FragmentComponentManager under a lock. On the first attach it fetches the
 * generated injector, which is cast on the assumption that this instance is a SettingsFragment.
 * Both onAttach overloads set up the context and share the injected flag, so the injector is
 * fetched once. getContext, onGetLayoutInflater and the ViewModel factory all go through Hilt, so
 * inflated views and ViewModels can reach the fragment's component.
 */
package app.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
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
import com.velrato.feature_settings.presentation.SettingsFragment;
import com.velrato.feature_settings.presentation.SettingsFragment_GeneratedInjector;

public abstract class HiltFragmentBase extends ComposeFragment implements GeneratedComponentManagerHolder {

    /**
     * Stays null until initContextIfNeeded first runs, and is then reused for the life of the
     * instance.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of isFragmentGetContextFixDisabled rather than an init state; when it is
     * true, getContext keeps returning the wrapper after detach.
     */
    public boolean contextInitialized = false;
    /**
     * The field is volatile, so a thread that sees a non-null value in the unlocked check also
     * sees the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object lock = new Object();

    /**
     * Runs its setup only once; later calls keep the first wrapper even if the host context
     * changes.
     */
    public final void initContextIfNeeded() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // A fragment that is reattached to a different activity fails this check, because the
        // wrapper still belongs to the first activity.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        // When both attach overloads run, the flag lets the injector be fetched only the first
        // time.
        if (!this.injected) {
            this.injected = true;
            SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
            SettingsFragment settingsFragment = (SettingsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        if (!this.injected) {
            this.injected = true;
            SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
            SettingsFragment settingsFragment = (SettingsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a component wrapper, so views inflated through it can look up this
        // fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the locked recheck keeps two racing threads from each building a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Uses the same lazy creation as componentManager, so calling either method first yields
        // one shared manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so Hilt ViewModels are built through Hilt and other
        // ViewModels fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null before attach and after detach unless the fix is disabled; in that case the
        // last wrapper is returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }
}
