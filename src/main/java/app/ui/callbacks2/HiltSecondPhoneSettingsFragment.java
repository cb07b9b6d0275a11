/*
 * Provides the Hilt plumbing for the second-phone settings fragment. componentManager() and
 * generatedComponent() share one lazily created FragmentComponentManager. inject() builds the
 * context wrapper that getContext() returns, the layout inflater is cloned around a wrapper, and
 * ViewModels come through Hilt's factory. Both onAttach overloads call inject() before resolving
 * the generated component once, and that step casts this to SecondPhoneSettingsFragment. Attaching
 * again with a different Activity fails the precondition check.
 */
package app.ui.callbacks2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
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

import com.velrato.feature.second_phone.api.ui.settings.SecondPhoneSettingsFragment;





public abstract class HiltSecondPhoneSettingsFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by inject() and compared against the Activity on every onAttach(Activity) call.
     */
    public ContextWrapper contextWrapper;
    /**
     * Written only while holding componentLock. It is volatile so that reads outside the lock see
     * a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean needsContextFix = false;
    /**
     * Shared by componentManager() and generatedComponent(), so both paths create the same single
     * manager.
     */
    public final Object componentLock = new Object();
    /**
     * Set by the first onAttach, so the component is resolved at most once even though both
     * overloads may run.
     */
    public boolean injected;

    public HiltSecondPhoneSettingsFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.contextWrapper;
        boolean reattached = false;
        // Only a wrapper from an earlier attach can differ. On the first attach contextWrapper is
        // null and the check passes.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            reattached = true;
        }
        Preconditions.checkState(!reattached, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            // The component is only resolved; this fragment has no members to inject.
            SecondPhoneSettingsComponent component = (SecondPhoneSettingsComponent) generatedComponent();
            // Any subclass other than SecondPhoneSettingsFragment fails here with a
            // ClassCastException on its first attach.
            SecondPhoneSettingsFragment fragment = (SecondPhoneSettingsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload calls inject() directly and skips the Activity comparison done by the
        // other onAttach.
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            // The component is only resolved; this fragment has no members to inject.
            SecondPhoneSettingsComponent component = (SecondPhoneSettingsComponent) generatedComponent();
            SecondPhoneSettingsFragment fragment = (SecondPhoneSettingsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater's own context, so inflated views resolve through
        // the Hilt wrapper.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // This is the same double-checked creation as in generatedComponent(), so whichever method
        // runs first creates the manager the other one returns.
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
        // The unlocked read relies on the field being volatile. The second check inside the lock
        // keeps two threads from each creating a FragmentComponentManager.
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
        // Hilt's fragment factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's getContext() calls inject() and would
            // recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while the base context is null, unless needsContextFix asks for the
        // wrapper. Otherwise inject() creates the wrapper lazily if needed.
        if (super.getContext() == null && !this.needsContextFix) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }
}
