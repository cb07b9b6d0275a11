/*
 * Hilt base for the main tabs fragment: the first attach builds a fragment-bound context wrapper
 * and injects the instance through the lazily created component. getContext, the layout inflater
 * and the view-model factory all go through that wrapper or Hilt's factory. The instance must be a
 * MainTabsFragment and the component a TabFragmentInjector, or the casts throw.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.app.tabs.MainTabsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean fragmentInjected = false;

    public HiltBaseFragment() {
        // content layout resource id
        super(2131558468);
        disableGetContextFix = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        // Fails when a wrapper from an earlier attach belongs to a different activity, as when a
        // retained instance is reattached elsewhere; it must run before initializeContextWrapper,
        // which never replaces an existing wrapper.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        // fragmentInjected keeps injection to one run even when both onAttach overloads fire for
        // the same attach.
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        ((TabFragmentInjector) generatedComponent()).inject((MainTabsFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        ((TabFragmentInjector) generatedComponent()).inject((MainTabsFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets other threads see a finished manager
        // without locking, and the second null check under the lock stops two threads from each
        // building one.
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

    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After detach the platform context is null and this returns null, unless the fix is
        // disabled, in which case the wrapper from the last attach keeps being returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }
}
