/*
 * Gives EditContactFragment its Hilt wiring on top of ComposeFragment: a context wrapper bound to
 * the fragment, a component manager built once under a lock, an inflater cloned onto a wrapper,
 * and a view-model factory wrapped by Hilt. Both attach callbacks first build the wrapper through
 * injectContext(). Then, only once, they fetch the component as a ContactFragmentComponent and
 * cast this to EditContactFragment, so any other subclass fails with a ClassCastException on
 * attach.
 */
package contact.fragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactFragment;

import app.ui3.ComposeFragment;

/**
 * Base for one Hilt fragment. The component is built lazily in generatedComponent(), and injection runs at most
 * once (guarded by injected) from whichever attach callback comes first.
 */
public abstract class HiltContactFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
    public HiltContactFragmentBase() {
        this.injectPending = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public ContextWrapper contextWrapper;
    /**
     * volatile so the unlocked null check in generatedComponent() sees a manager only after it has
     * been fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injectPending;
    public final Object componentLock;
    public boolean injected;

    @Override
    public final void onAttach(Activity activity) {
        this.G = true;
        ContextWrapper wrapper = this.contextWrapper;
        // Passes while no wrapper exists. Once one does, the activity found through it must be
        // this same activity, so reattaching to a different activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectContext();
        if (!this.injected) {
            // Set before the component is fetched, so a second call to either onAttach overload
            // skips this block.
            this.injected = true;
            ContactFragmentComponent component = (ContactFragmentComponent) this.generatedComponent();
            EditContactFragment fragment = (EditContactFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one makes no check on the context it receives.
        super.onAttach(context);
        this.injectContext();
        if (!this.injected) {
            this.injected = true;
            ContactFragmentComponent component = (ContactFragmentComponent) this.generatedComponent();
            EditContactFragment fragment = (EditContactFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater onto a wrapper from a separate createContextWrapper call
        // on the inflater and this fragment, apart from the one kept in contextWrapper.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The outer test skips the lock once a manager exists. The
        // inner test stops two threads that both saw null from each building a manager.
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
            // This is captured once, with the wrapper. getContext() reads it while the base context is
            // null.
            this.injectPending = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before attach the base context is null and injectPending is still false, so
        // null is returned. With the flag true, the kept wrapper, or one built now, is returned
        // instead.
        if (super.getContext() == null && !this.injectPending) {
            return null;
        }
        this.injectContext();
        return this.contextWrapper;
    }
}
