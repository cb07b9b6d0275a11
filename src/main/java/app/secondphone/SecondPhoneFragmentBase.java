/*
 * Supplies Hilt wiring to a Compose fragment. It lazily creates one FragmentComponentManager and
 * exposes its component. It wraps the fragment's context and layout inflater so lookups resolve
 * through that component, and it routes default view models through Hilt's factory. Injection runs
 * on attach and happens at most once per instance. The cast in inject requires the concrete
 * subclass to be SecondPhoneNumbersFragment.
 */
package app.secondphone;

import dagger.hilt.internal.Preconditions;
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

import com.velrato.feature.second_phone.api.ui.number.SecondPhoneNumbersFragment;

import app.ui3.ComposeFragment;

public abstract class SecondPhoneFragmentBase extends ComposeFragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean fallbackContextEnabled = false;
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Reattaching is accepted only when the existing wrapper belongs to this same activity; a
        // different activity fails the check and throws.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    private void inject() {
        initContextWrapper();
        // Both onAttach overloads can fire on one attach, and this flag limits the work to the
        // first call.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements
            // SecondPhoneNumbersInjector.
            SecondPhoneNumbersInjector injector = (SecondPhoneNumbersInjector) generatedComponent();
            SecondPhoneNumbersFragment fragment = (SecondPhoneNumbersFragment) this;
            // Fails fast if the component did not supply an injector
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapper bound to this fragment, so views inflated
        // through it can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: concurrent callers still end up sharing a
        // single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Uses the same lazy creation as componentManager(), so both methods share the same
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // Before attach the host context is null, and null is returned unless
        // fallbackContextEnabled asks for the wrapper anyway.
        if (super.getContext() == null && !fallbackContextEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag is computed only once, when the first wrapper is created.
            fallbackContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
