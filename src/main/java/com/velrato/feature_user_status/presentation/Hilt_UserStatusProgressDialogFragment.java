/*
 * Supplies the user-status progress dialog with dependency-injection plumbing: a lazily built
 * fragment component, a Context wrapper carrying that component, and a ViewModel factory built
 * over it. Either onAttach overload first builds the wrapper from the host context. It then
 * fetches the component once per instance and casts it to the fragment's injector interface.
 * getContext and onGetLayoutInflater both hand out wrapped contexts, so code that resolves
 * dependencies through a context or an inflated view reaches this component. The component manager
 * is guarded by a volatile field plus a lock, while the wrapper and both flags are plain fields
 * written during attach.
 */
package com.velrato.feature_user_status.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class for {@link UserStatusProgressDialogFragment}.
 *
 * <p>
 * Plain Hilt setup for a DialogFragment:
 * <ul>
 *   <li>Implements {@link GeneratedComponentManagerHolder} so Hilt can manage the fragment's component</li>
 *   <li>Wraps the host Context with {@link ViewComponentManager.FragmentContextWrapper}
 *       so the fragment's component can be reached through {@link #generatedComponent()}</li>
 *   <li>Resolves the generated injector at most once, from whichever
 *       {@code onAttach} overload runs first</li>
 *   <li>Overrides {@link #getDefaultViewModelProviderFactory()} and hands the default factory to
 *       {@link DefaultViewModelFactories} so @HiltViewModels can be resolved</li>
 * </ul>
 */
public abstract class Hilt_UserStatusProgressDialogFragment extends DialogFragment
        implements GeneratedComponentManagerHolder {

    /** Lazily created Hilt component manager for this fragment (field) */
    public volatile FragmentComponentManager componentManager;

    /** Context wrapper that exposes the Hilt fragment component to the framework (field) */
    public ContextWrapper contextWrapper;

    /** True when Hilt's getContext() fix is disabled, so getContext() keeps returning the wrapper (field) */
    public boolean contextFixApplied = false;

    /** Lock object for double-checked locking in {@link #generatedComponent()} (field) */
    public final Object componentLock = new Object();

    /** Guard to ensure the injector is resolved at most once per fragment instance (field) */
    public boolean injectionDone = false;

    /**
     * Default constructor.
     */
    public Hilt_UserStatusProgressDialogFragment() {
    }

    /**
     * Uses the dialog's fixed layout; the given layout id is ignored.
     */
    public Hilt_UserStatusProgressDialogFragment(int layoutId) {
        // DialogFragment's int constructor stores this fixed id as the content layout to inflate,
        // so every instance shows the same view whatever layoutId it was given.
        super(2131624014);
    }

    /** 1) Returns the fragment's component, creating the component manager on first use (method) */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once a manager exists, the inner
        // test stops two racing threads from each creating one, and volatile makes the finished
        // manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** 2) Provide ViewModels with Hilt awareness via DefaultViewModelFactories (method) */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate rather than replaced, so ViewModels
        // outside Hilt's bindings can still fall back to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the {@link ViewComponentManager.FragmentContextWrapper} instead of the host context.
     *
     * <p>Context wrapper logic:
     * <ul>
     *   <li>If the host context is null, return null unless the getContext() fix is disabled</li>
     *   <li>Otherwise create the wrapper lazily via {@link #ensureContextWrapper()} and return it</li>
     * </ul>
     *
     * @return Context wrapper with Hilt component access, or null
     */
    @Override
    public final Context getContext() {
        // Before attach or after detach the host context is null. contextFixApplied can only be
        // true once a wrapper exists, so in that case the cached wrapper is returned without
        // reading the null host context again.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    /**
     * Creates the context wrapper once, from the host context and this fragment, and records
     * whether Hilt's getContext() fix is disabled.
     *
     * @see FragmentGetContextFix
     * @see ViewComponentManager.FragmentContextWrapper
     */
    public final void ensureContextWrapper() {
        // Built once per instance, so a later attach reuses the first wrapper; this is why
        // onAttach(Activity) checks that the new activity matches the one the wrapper holds.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Read only when the wrapper is built, so the flag reflects the first host context and
            // is never refreshed on a later attach.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Callback invoked when the fragment attaches to an activity (legacy version).
     *
     * <p>Process flow:
     * <ul>
     *   <li>Calls the base class's onAttach (its call flag)</li>
     *   <li>Fails if an existing context wrapper belongs to a different activity</li>
     *   <li>Ensures wrapper creation via {@link #ensureContextWrapper()}</li>
     *   <li>Resolves the generated injector from {@link #generatedComponent()}, only once
     *       per instance via {@code injectionDone}</li>
     * </ul>
     *
     * @param activity Hosting activity
     * @see #onAttach(Context)
     */
    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        // The base class's onAttach sets its called flag, which the framework checks.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A null wrapper (the first attach) always passes. A wrapper from an earlier attach must
        // belong to this same activity, because it and the component still point at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both overloads can run for one attach, and attach can repeat, so this flag makes the
        // component lookup and cast happen only once.
        if (!injectionDone) {
            injectionDone = true;
            // The cast throws ClassCastException if the component does not implement the injector
            // interface.
            UserStatusProgressDialogFragment_GeneratedInjector injector =
                    (UserStatusProgressDialogFragment_GeneratedInjector) generatedComponent();
            UserStatusProgressDialogFragment fragment = (UserStatusProgressDialogFragment) this;
            injector.getClass();
        }
    }

    /**
     * Callback invoked when the fragment attaches to a context.
     *
     * <p>Calls super, ensures the context wrapper and resolves the generated injector
     * the same way as {@link #onAttach(Activity)}, without the activity check.
     *
     * @param context Hosting context
     */
    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // With an activity host, super.onAttach(context) calls back into onAttach(Activity), so
        // the wrapper and lookup have usually already happened and the steps below do nothing.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            UserStatusProgressDialogFragment_GeneratedInjector injector =
                    (UserStatusProgressDialogFragment_GeneratedInjector) generatedComponent();
            UserStatusProgressDialogFragment fragment = (UserStatusProgressDialogFragment) this;
            injector.getClass();
        }
    }

    /**
     * Returns the default inflater cloned into a {@link ViewComponentManager.FragmentContextWrapper}
     * that carries this fragment, so inflated views can reach the Hilt component.
     *
     * @param bundle Saved state passed through to the default implementation
     * @return Hilt-aware LayoutInflater instance
     * @see LayoutInflater#cloneInContext(Context)
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        // Builds a fresh wrapper on every call, around the inflater rather than the cached
        // contextWrapper; cloneInContext returns a new inflater and leaves the base one unchanged.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
