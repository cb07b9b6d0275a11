/*
 * Gives SecondPhoneNumbersByPlatformFragment the Hilt wiring it needs on top of ComposeFragment: a
 * context wrapper bound to the fragment, a component manager, an inflater cloned onto a wrapper,
 * and a view-model factory wrapped by Hilt. injectContext() builds the wrapper the first time it
 * is needed and keeps it afterwards. Both attach callbacks and getContext() call injectContext().
 * Each attach callback casts the component to PhoneFragmentComponent and casts this to
 * SecondPhoneNumbersByPlatformFragment, so any other subclass fails with a ClassCastException on
 * attach.
 */
package app.hilt.fragment2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature.second_phone.api.ui.number.by_platform.SecondPhoneNumbersByPlatformFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for one Hilt fragment. The component is built lazily in generatedComponent(), and injection runs at most
 * once (guarded by injected) from whichever attach callback comes first.
 */
public abstract class HiltPhoneFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public HiltPhoneFragmentBase() {
        this.injectPending = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public ContextWrapper contextWrapper;
    /**
     * volatile so that a thread reading this without taking componentLock sees the manager only
     * after it has been fully built inside the synchronized block.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set once, together with the wrapper, from FragmentGetContextFix. getContext() reads it to
     * decide whether to return the wrapper while the base context is null.
     */
    public boolean injectPending;
    public final Object componentLock;
    public boolean injected;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On the first attach no wrapper exists yet and the check passes. On any later attach, the
        // activity found through the kept wrapper must be the very same object as the new
        // activity; otherwise Preconditions.checkState fails with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContext();
        if (!this.injected) {
            // The flag is set before the component is fetched, so a later call to either onAttach
            // overload finds it true and skips this block.
            this.injected = true;
            PhoneFragmentComponent component = (PhoneFragmentComponent) this.generatedComponent();
            SecondPhoneNumbersByPlatformFragment fragment = (SecondPhoneNumbersByPlatformFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectContext();
        if (!this.injected) {
            this.injected = true;
            PhoneFragmentComponent component = (PhoneFragmentComponent) this.generatedComponent();
            SecondPhoneNumbersByPlatformFragment fragment = (SecondPhoneNumbersByPlatformFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context built from this fragment, the same kind of wrapper that getContext()
        // returns, instead of the plain one.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The outer test avoids taking the lock once a manager
        // exists. The inner test stops two threads that both saw null from each building a
        // manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.injectPending = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach the base context is null and injectPending is false, so null is
        // returned. With the flag true, injectContext() builds the wrapper only if none exists,
        // and the wrapper is returned.
        if (super.getContext() == null && !this.injectPending) {
            return null;
        }
        this.injectContext();
        return this.contextWrapper;
    }
}
