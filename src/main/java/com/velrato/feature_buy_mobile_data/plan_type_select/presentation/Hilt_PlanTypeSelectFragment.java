/*
 * Base fragment that lazily creates its Hilt fragment component and replaces the raw context with a
 * component-aware wrapper. The layout argument passes straight to BaseFragment. The attach hooks
 * onAttach(Activity) and onAttach(Context) each create the wrapper first, then build the component
 * once, using the injected flag. getContext() and onGetLayoutInflater return wrapped contexts, and
 * getDefaultViewModelProviderFactory() routes the superclass factory through Hilt's default
 * view-model factories.
 */
package com.velrato.feature_buy_mobile_data.plan_type_select.presentation;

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

public abstract class Hilt_PlanTypeSelectFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixApplied = false;
    /**
     * Volatile so that the unlocked null check in generatedComponent() never observes a partly
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The layout value comes from the subclass unchanged, unlike the fixed argument in the region
     * fragment.
     */
    public Hilt_PlanTypeSelectFragment(Integer layoutRes) {
        super(layoutRes);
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
        if (componentManager == null) {
            // Rechecked under the lock so two threads racing past the first check create only one
            // manager.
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
        // Null is returned only before the fix flag is set and while the superclass has no
        // context; after the flag is set, the wrapper is returned regardless.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // The wrapper and the fix flag are both fixed by the first call; later calls change
        // neither.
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
        // Throws if a wrapper from a previous attach belongs to an Activity other than the one
        // passed now.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        // Either attach hook may run first; the flag ensures only that first one builds the
        // component.
        if (!injected) {
            injected = true;
            // Builds the fragment component; the injector declares no members to inject
            PlanTypeSelectFragment_GeneratedInjector injector = (PlanTypeSelectFragment_GeneratedInjector) generatedComponent();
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
            PlanTypeSelectFragment_GeneratedInjector injector = (PlanTypeSelectFragment_GeneratedInjector) generatedComponent();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around this inflater is made on every call; contextWrapper is not used
        // here.
        return localInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
