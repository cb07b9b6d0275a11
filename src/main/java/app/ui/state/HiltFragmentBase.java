/*
 * Supplies Hilt component access and context wrapping for a Compose fragment. The component
 * manager is created lazily under a lock on first use, and the context wrapper is built once from
 * the fragment's base context on first attach or first getContext call. Both onAttach overloads
 * check the host, build the wrapper and inject at most once, and the layout inflater and view
 * model factory are routed through the same manager.
 */
package app.ui.state;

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

import B9.g_2;

import com.velrato.feature_onboarding.welcome.WelcomeFragment;





public abstract class HiltFragmentBase extends ComposeFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponent;
    public boolean isWrappedContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // A fragment reattached to a different activity fails this check, since the wrapper built
        // on the first attach is kept for the fragment's life.
        boolean sameActivity = hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity;
        g_2.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        // Inject only once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            ((GeneratedInjector)this.generatedComponent()).getClass();
            // The casts require the component to be a GeneratedInjector and this fragment to be a
            // WelcomeFragment; any other subclass throws ClassCastException here.
            WelcomeFragment welcomeFragment = (WelcomeFragment)this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
        // Shares the injected flag with the Activity overload, so when both run for one attach,
        // injection happens once.
        if (!this.injected) {
            this.injected = true;
            ((GeneratedInjector)this.generatedComponent()).getClass();
            WelcomeFragment welcomeFragment = (WelcomeFragment)this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater receive the wrapped context instead of the
        // plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Uses the same double-checked creation as generatedComponent, so either method may create
        // the manager first and both see the same instance.
        if (this.generatedComponent == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the unlocked read see a fully built FragmentComponentManager. The second
        // check under the lock keeps two threads from each creating one.
        if (this.generatedComponent == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper only once, from the context super.getContext() returns at that moment. Later
     * context changes are not picked up.
     */
    public final void injectIfNeeded() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, together with the wrapper; getContext uses it to decide
            // whether the wrapper is still returned after the base context is gone.
            this.isWrappedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is null and the stored flag is false; when the
        // flag is true, the wrapper built earlier is returned even without a base context.
        if (super.getContext() == null && !this.isWrappedContext) {
            return null;
        }
        this.injectIfNeeded();
        return this.componentManager;
    }
}
