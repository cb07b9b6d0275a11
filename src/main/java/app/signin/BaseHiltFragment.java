/*
 * Supplies the Hilt plumbing under the sign-in fragment. It lazily builds one
 * FragmentComponentManager, wraps the fragment's context so that getContext and inflated views see
 * the component's wrapper, and routes view-model creation through Hilt's default factories. Both
 * attach overloads run initComponentContext, and the injected flag limits the component lookup to
 * the first attach. componentManager and generatedComponent share the volatile field and the lock,
 * so whichever runs first creates the manager. Attach casts this to SignInFragment, which throws
 * ClassCastException for any other subclass.
 */
package app.signin;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import com.velrato.feature_auth.presentation.signin.SignInFragment_GeneratedInjector;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.onboarding.StateChecks;

import com.velrato.feature_auth.presentation.base.SocialsLoginFragment;
import com.velrato.feature_auth.presentation.signin.SignInFragment;





public abstract class BaseHiltFragment extends SocialsLoginFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * volatile so that the unlocked null check in the double-checked blocks sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. getContext reads it to decide
     * whether to return null while the base context is absent.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        ContextWrapper hiltContextWrapper = this.componentContext;
        // Rejects an attach to a different activity: any stored wrapper must resolve to the same
        // activity now being attached.
        StateChecks.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Guards the component lookup so that re-attaching the same instance does not repeat it.
        if (!this.injected) {
            this.injected = true;
            SignInFragment_GeneratedInjector fragmentComponent = (SignInFragment_GeneratedInjector) generatedComponent();
            SignInFragment signInFragment = (SignInFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            SignInFragment_GeneratedInjector fragmentComponent = (SignInFragment_GeneratedInjector) generatedComponent();
            SignInFragment signInFragment = (SignInFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflater clones use the component wrapper, so views inflated by this fragment get the
        // Hilt context rather than the plain host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation. The outer test avoids locking once the manager is built, and
        // the inner test stops two threads that both saw null from each creating a manager.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent;
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the component held by the manager, unlike componentManager, which returns the
        // manager itself.
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs its body only while no wrapper exists, and must run after the host context exists, as
     * both attach overloads ensure by calling it there.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless the context-fix flag came back true. Otherwise it
        // builds the wrapper on demand and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
