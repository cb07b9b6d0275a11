/*
 * Base fragment that builds its Hilt fragment component lazily and gives callers a component-aware
 * wrapper in place of the raw context. The attach hooks onAttach(Activity) and onAttach(Context)
 * both create the wrapper, then build the component only once, guarded by the injected flag.
 * getContext() and onGetLayoutInflater hand out wrapped contexts.
 * getDefaultViewModelProviderFactory() passes the superclass factory through Hilt's default
 * view-model factories.
 */
package com.velrato.feature_buy_mobile_data.plan_type_region;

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

public abstract class Hilt_RegionsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixApplied = false;
    /**
     * Volatile so that a thread seeing it non-null also sees a fully built manager, which the
     * lock-free first check in generatedComponent() relies on.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_RegionsFragment() {
        super(2131624071);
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
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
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
        return DefaultViewModelFactories.getFragmentFactory(/* fragment= */ this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when no fix flag was set and the superclass has no context; once the
        // flag is true, the wrapper is returned even without a superclass context.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // Built at most once, so the fix flag is read at that moment and never refreshed on later
        // calls.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper left from an earlier attach is bound to a different Activity than
        // the one now passed in.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        // Both attach hooks may run, and the flag means only the first one builds the component.
        if (!injected) {
            injected = true;
            // Builds the fragment component; the injector declares no members to inject
            RegionsFragment_GeneratedInjector injector = (RegionsFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Builds the fragment component; the injector declares no members to inject
            RegionsFragment_GeneratedInjector injector = (RegionsFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the freshly obtained inflater in a new wrapper rather than reusing
        // contextWrapper.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
