/*
 * Base fragment that wires Hilt injection. It wraps the fragment's context in a Hilt
 * ContextWrapper and creates one FragmentComponentManager on demand. Both onAttach overloads build
 * the wrapper before the first component lookup, and injectionStarted limits that lookup to one
 * per instance. getContext and onGetLayoutInflater hand out the wrapped context.
 * getDefaultViewModelProviderFactory routes view models through Hilt's fragment factory.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class GeneratedHiltFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the attached context in ensureComponentManager, and returned by getContext
     * from then on. It is null until the first attach or getContext call builds it.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager componentHolder;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, not whether
     * injection finished. getContext reads it when the fragment has no context.
     */
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Set on the first onAttach, so the component lookup below runs at most once per fragment
     * instance.
     */
    public boolean injectionStarted = false;

    /**
     * Only the first call, while the wrapper is null, builds it. Later calls never replace it with
     * one made from a newer context.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context localContext = super.getContext();
            ContextWrapper localComponentManager = FragmentComponentManager.createContextWrapper(localContext, this);
            this.componentManager = localComponentManager;
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // The check passes on a first attach, when the wrapper is null, or when the wrapper's
        // activity is the one attaching. It fails when a retained fragment is reattached to a
        // different activity, because the old wrapper would otherwise stay in use.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injectionStarted) {
            this.injectionStarted = true;
            // The component is fetched and cast to GetStartedEvents. getClass only makes a null
            // component throw. The cast of this restricts use to MeldarexVerificationFragment: any
            // other subclass throws ClassCastException on first attach.
            GetStartedEvents injector = (GetStartedEvents) generatedComponent();
            MeldarexVerificationFragment fragment = (MeldarexVerificationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Does the same work as the Activity overload, without the check against a different
        // activity.
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injectionStarted) {
            this.injectionStarted = true;
            GetStartedEvents injector = (GetStartedEvents) generatedComponent();
            MeldarexVerificationFragment fragment = (MeldarexVerificationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater hiltLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see a ContextWrapper around the base inflater
        // instead of the plain context.
        return hiltLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(hiltLayoutInflater, this));
    }

    @Override // hiltinternal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking. componentHolder is volatile, so the second check inside the lock
        // sees a holder that another thread has already published, and only one FragmentComponentManager
        // is created.
        if (this.componentHolder == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        // Only the manager is cached here; its generatedComponent is called on each invocation.
        return this.componentHolder.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's getFragmentFactory, and the factory it
        // returns is used in its place.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and injected is false. In every other
        // case it makes sure the wrapper exists and returns it instead of the raw context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }
}
