/*
 * Both onAttach overloads initialize the wrapped context and then inject through the generated
 * component, which is cast to FragmentInjector. The injected flag limits injection to one time, so
 * later attaches return early. The component manager is created lazily and shared by
 * generatedComponent. The wrapper built in initializeContext is what getContext returns, and the
 * layout inflater is cloned around a component-aware wrapper. View-model creation goes through
 * Hilt's fragment factory.
 */
package app.fragment.hilt2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature.second_phone.api.ui.home.SecondPhoneHomeScreenFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class of the second-phone home (SecondPhoneHomeScreenFragment). It wraps the fragment context so that
 * inflation and lookups go through the component, and it injects once, on first attach.
 */
public abstract class HiltFragmentBase extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Set once in initializeContext; because it persists, onAttach can compare any later attach
     * against the activity it wraps.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from FragmentGetContextFix; when true, getContext keeps returning the wrapper even
     * when the base context is null.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // On the first attach the wrapper is still null, so the check passes; a later attach to a
        // different activity fails with IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (this.injected) {
            return;
        }
        // Set before injecting, so every later attach returns early above.
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject((SecondPhoneHomeScreenFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does not check that the activity matches.
        super.onAttach(context);
        initializeContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject((SecondPhoneHomeScreenFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see the component-aware context instead of
        // the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field permits the unlocked read, and the second
        // check under componentLock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply view models with their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeContext() {
        // The body runs only while no wrapper exists; later calls change neither the wrapper nor
        // contextReady.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and contextReady false, this returns null rather than a wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }
}
