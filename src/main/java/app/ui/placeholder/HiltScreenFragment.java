/*
 * Hilt base for StatusPlaceholder on top of ReportingDialogFragment: the first attach creates a
 * fragment-bound context wrapper and injects the instance through a PriceComparisonInjector
 * obtained from the lazily built component. getContext, inflation and view-model creation all pass
 * through that wrapper or Hilt's factory.
 */
package app.ui.placeholder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.ReportingDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltScreenFragment extends ReportingDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean fragmentInjected = false;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // Preconditions.checkState throws IllegalStateException with this message when a stored
        // wrapper belongs to another activity; it must run before initializeContextWrapper, which
        // keeps any existing wrapper.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        ((PriceComparisonInjector) generatedComponent()).inject((StatusPlaceholder) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // onAttach(Activity) and this overload share fragmentInjected, so whichever runs first
        // injects and the other returns early.
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        ((PriceComparisonInjector) generatedComponent()).inject((StatusPlaceholder) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Locking only while the manager is null keeps later calls cheap; the check repeated
        // inside the lock stops a racing thread from building a second FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // injected stores isFragmentGetContextFixDisabled: false makes a detached fragment return
        // null, true keeps handing out the wrapper from the last attach.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    public final void initializeContextWrapper() {
        // The null check makes this idempotent, so the wrapper and the fix flag are computed once,
        // from the first attached context.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
