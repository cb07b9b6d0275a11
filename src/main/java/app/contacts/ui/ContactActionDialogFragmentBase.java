/*
 * Hilt setup for a dialog fragment. On the first onAttach it builds a context wrapper bound to
 * this fragment, creates one FragmentComponentManager, and injects the fragment through
 * ContactActionDialogInjector. getContext and the layout inflater then hand out that wrapper, and
 * the default ViewModel factory is wrapped by Hilt's. The inject call casts this to
 * ContactActionDialogFragment, so any other subclass would throw ClassCastException on attach.
 */
package app.contacts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.navigation.RouteDialogFragment;

import com.velrato.feature_second_phone_contacts.presentation.common.ContactActionDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ContactActionDialogFragmentBase extends RouteDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent gives other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a later call to either onAttach overload never injects a second
     * time.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: even if threads race here, only one manager is created and kept.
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

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper exists only after an earlier attach; if its activity is not the new one,
        // checkState throws, because the wrapper and component were built for the first activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ContactActionDialogInjector) generatedComponent()).inject((ContactActionDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ContactActionDialogInjector) generatedComponent()).inject((ContactActionDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a wrapper tied to this fragment, so views it inflates see the
        // fragment's component rather than the plain activity context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Example: detached before any wrapper exists, the flag is still false and null is
        // returned; once the flag has been read as true, a detached fragment returns the cached
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Called from both onAttach overloads and from getContext; whichever runs first fixes the
     * wrapper, because nothing here ever clears the field.
     */
    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            // Created on first need; disableGetContextFix is read from the base context at that time.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
