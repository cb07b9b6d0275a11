/*
 * Hilt base for WelcomeFragment: it lazily builds a FragmentComponentManager, wraps the fragment's
 * Context and LayoutInflater in FragmentContextWrapper, routes default ViewModel creation through
 * Hilt's fragment factory, and fetches the component once on first attach. The cached wrapper only
 * exists after ensureContextWrapper runs. onAttach does that, and so does getContext once a host
 * context is present.
 */
package com.velrato.feature_onboarding.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.lib_android_base.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_WelcomeFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentManagerLock and read without the lock; volatile makes the
     * double-checked creation in generatedComponent publish a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public ContextWrapper contextWrapper;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_WelcomeFragment() {
        super();
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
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
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's fragment factory wraps the superclass factory, which is handed to it unchanged,
        // so ViewModel requests from this fragment go through Hilt first.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final Context getContext() {
        // Before the first wrapper exists the flag is still false, so a fragment with no host
        // context gets null. Once the wrapper exists and FragmentGetContextFix reports the fix
        // disabled, the old wrapper is returned even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds only when no wrapper exists yet or the existing wrapper resolves to
        // this same activity, which rules out a re-attach to a different host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        // Both onAttach overloads share this flag, so the component lookup runs at most once per
        // fragment instance even if both are called.
        if (!this.injected) {
            this.injected = true;
            WelcomeFragment_GeneratedInjector injector = (WelcomeFragment_GeneratedInjector) this.generatedComponent();
            WelcomeFragment fragment = (WelcomeFragment) this;
            injector.getClass();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            WelcomeFragment_GeneratedInjector injector = (WelcomeFragment_GeneratedInjector) this.generatedComponent();
            WelcomeFragment fragment = (WelcomeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater with a fresh wrapper around the inflater itself, separate
        // from the cached contextWrapper that getContext returns.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
