/*
 * Provides the Hilt wiring beneath HeaderSearchFragment. On attach it builds a
 * FragmentContextWrapper and runs the one-time component lookup, and the same wrapper then serves
 * getContext and the layout inflater. The FragmentComponentManager is created lazily on first
 * demand, and it is shared by generatedComponent and the attach callbacks. ViewModels are created
 * through Hilt's default fragment factory, which wraps the base class factory.
 */
package com.velrato.widget_header_search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.lib_android_base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HeaderSearchFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixed;
    /**
     * The field is volatile so that the double-checked locking in generatedComponent publishes a
     * fully built manager to other threads; componentManagerLock guards the slow path.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_HeaderSearchFragment() {
        super(2131624070);
        this.contextFixed = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    @Override
    public final Context getContext() {
        // The method returns null only while the base context is missing and contextFixed is
        // false. Otherwise it hands back the cached wrapper, creating it first if needed.
        if (super.getContext() == null && !contextFixed) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    public final void createContextWrapper() {
        // The wrapper is built once; later calls keep the first wrapper and the contextFixed value
        // read from FragmentGetContextFix at that moment.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapper();
        // The injected flag makes the component lookup run only on the first attach, whichever
        // onAttach overload runs first; without it, a second call would repeat the lookup.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            HeaderSearchFragment_GeneratedInjector injector = (HeaderSearchFragment_GeneratedInjector) generatedComponent();
            HeaderSearchFragment fragment = (HeaderSearchFragment) this;
            injector.injectHeaderSearchFragment(fragment);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            HeaderSearchFragment_GeneratedInjector injector = (HeaderSearchFragment_GeneratedInjector) generatedComponent();
            HeaderSearchFragment fragment = (HeaderSearchFragment) this;
            injector.injectHeaderSearchFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a FragmentContextWrapper means views inflated for this
        // fragment receive a context tied to the fragment, not the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
