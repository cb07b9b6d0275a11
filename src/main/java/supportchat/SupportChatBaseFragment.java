/*
 * Base for the support chat Hilt fragment: it creates one FragmentComponentManager on demand and
 * wraps the host context once. Each attach path runs ensureContext first, then does a one-time
 * step guarded by injected: it casts the generated component to SupportChatInjector and casts this
 * to SupportChatFragment. getContext, the layout inflater and the view model factory all use the
 * manager's wrapper or Hilt's defaults.
 */
package supportchat;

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

import app.ui3.ComposeFragment;

import com.velrato.feature_support_chat.api.SupportChatFragment;

/**
 * Subclasses must be SupportChatFragment, because both onAttach overloads cast this to it and throw otherwise.
 */
public abstract class SupportChatBaseFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    /**
     * Stays null until ensureContext first runs; after that, getContext returns this wrapper.
     */
    public ContextWrapper componentContext;

    /**
     * Holds the FragmentGetContextFix result; when true, getContext keeps returning the wrapper
     * after the host context is gone.
     */
    public boolean contextCreated = false;

    /**
     * volatile pairs with the lock in generatedComponent() so other threads never see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * The only lock for creating componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Set before the casts run, so a failed cast is not retried on the next attach.
     */
    public boolean injected = false;

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Fails only when a wrapper already exists and belongs to a different activity than this
        // one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper must exist before generatedComponent builds the component.
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the component does not implement SupportChatInjector.
            SupportChatInjector injector = (SupportChatInjector) generatedComponent();
            SupportChatFragment fragment = (SupportChatFragment)this;
            // getClass throws a NullPointerException if generatedComponent() returned null.
            injector.getClass();
        }
    }

    /**
     * This overload does not run the same-activity check that onAttach(Activity) does.
     */
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Sharing the flag with onAttach(Activity) keeps this injector step to a single run per instance.
        if (!this.injected) {
            this.injected = true;
            SupportChatInjector injector = (SupportChatInjector) generatedComponent();
            SupportChatFragment fragment = (SupportChatFragment)this;
            injector.getClass();
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see the Hilt wrapper instead of the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so concurrent first calls still
        // create a single manager.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        // Every call returns the component from the one shared manager.
        return this.componentManager.generatedComponent();
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models are created through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Runs at most once per instance; a later change of host context does not rebuild the
        // wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Context getContext() {
        // For example, when the host context is null and contextCreated is false, this returns
        // null without creating a wrapper.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }
}
