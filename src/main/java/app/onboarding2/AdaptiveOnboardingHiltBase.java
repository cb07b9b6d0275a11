/*
 * Connects the adaptive onboarding compose fragment to a Hilt FragmentComponentManager.
 * componentManager() and generatedComponent() share one lazily built manager guarded by
 * componentLock. injectContext creates the context wrapper once, and getContext and both onAttach
 * overloads depend on that state. While detached, getContext returns null unless
 * FragmentGetContextFix reports the fix disabled, so callers must not expect a context before
 * attach.
 */
package app.onboarding2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingFragment;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingFragment_GeneratedInjector;





/**
 * Lazily builds one FragmentComponentManager per fragment and wraps the host context. Injection runs at
 * most once per instance.
 */
public abstract class AdaptiveOnboardingHiltBase extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * volatile so that a manager published inside the lock is visible to the unlocked null checks
     * on other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean isHiltContext = false;
    public boolean injected = false;

    @Override
    public Context getContext() {
        // When FragmentGetContextFix reports the fix disabled, isHiltContext is true and the
        // existing wrapper is still returned after detach; otherwise a detached fragment gets
        // null.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }

        this.injectContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A null wrapper means first attach; otherwise the activity found behind the wrapper must
        // be the activity passed in now.
        boolean sameActivity = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;

        // checkState throws IllegalStateException when sameActivity is false, before any injection
        // or wrapping happens.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContext();
        // injected flips before the component is read, so this block runs at most once across both
        // onAttach overloads.
        if (!this.injected) {
            this.injected = true;
            // The component must be an AdaptiveOnboardingFragment_GeneratedInjector or the cast
            // throws. The cast of this requires the concrete AdaptiveOnboardingFragment type, and
            // getClass on the injector throws if it is null.
            AdaptiveOnboardingFragment_GeneratedInjector injector = (AdaptiveOnboardingFragment_GeneratedInjector) this.generatedComponent();
            ((AdaptiveOnboardingFragment) this).getClass();
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If super.onAttach(context) has already reached the Activity overload, injection ran
        // there and injected makes this block a no-op.
        this.injectContext();
        if (!this.injected) {
            this.injected = true;
            AdaptiveOnboardingFragment_GeneratedInjector injector = (AdaptiveOnboardingFragment_GeneratedInjector) this.generatedComponent();
            ((AdaptiveOnboardingFragment) this).getClass();
            injector.getClass();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper made from the inflater and this fragment, not the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer check avoids the lock after creation, and the inner
        // one stops two threads racing to build separate managers.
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
    public final Object generatedComponent() {
        // Repeats the same lazy creation as componentManager(), so either entry point builds and
        // shares one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // super's default factory is passed as the delegate that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectContext() {
        // Runs only on the first call; later calls keep the first wrapper and the first
        // isHiltContext value.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
