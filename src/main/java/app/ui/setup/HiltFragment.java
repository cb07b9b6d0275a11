/*
 * Gives a Compose fragment its Hilt setup. On first attach it wraps the host context, creates the
 * component manager lazily and runs the one-time injection step, and later calls reuse both.
 * getContext and onGetLayoutInflater hand out the wrapped context, and the view model factory is
 * routed through DefaultViewModelFactories. initializeComponentContext must run before getContext
 * can return a wrapper, which is why each onAttach calls it first.
 */
package app.ui.setup;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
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

import app.onboarding.XChaCha20Poly1305ProtoSerialization;
import app.ui3.ComposeFragment;

import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexFragment;

/**
 * The casts in both onAttach overloads mean only ZalviMexFragment may extend this class. Any
 * other subclass fails the cast on attach.
 */
public abstract class HiltFragment extends ComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Set once by initializeComponentContext and never reset in this class. A non-null value marks
     * that the wrapper exists.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Copied from FragmentGetContextFix when the wrapper is created. While it is false, getContext
     * returns null whenever the superclass has no context.
     */
    public boolean injectionDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection, so repeated onAttach calls, or calls through both overloads, inject only
     * once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach must come from the same activity the wrapper was built on. Otherwise
        // checkState throws with the given message.
        Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // generatedComponent creates the component manager on demand, so this is where it
            // first exists unless something asked earlier.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ZalviMexFragment fragment = (ZalviMexFragment) this;
            // Injection only checks that the component is present.
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ZalviMexFragment fragment = (ZalviMexFragment) this;
            component.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so views inflated for this fragment see the ViewComponentManager.FragmentContextWrapper as
        // their context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // This is the same double-checked creation as in generatedComponent, on the shared lock,
        // so either method may run first and both see one instance.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The field is volatile, so a second thread never sees a
        // half-built FragmentComponentManager outside the lock.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to DefaultViewModelFactories, and the factory it
        // returns is the one used.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper. Later calls keep it, even when the superclass
        // context has changed.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectionDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the flag false and no superclass context, as before attach or after detach, null is
        // returned instead of the wrapper.
        if (super.getContext() == null && !this.injectionDisabled) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }
}
