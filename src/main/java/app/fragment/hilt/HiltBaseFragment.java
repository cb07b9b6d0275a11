package app.fragment.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature.mobile_data.api.ui.region_plans.RegionPlansFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** A Fragment that supports injection based on Hilt. */
public abstract class HiltBaseFragment extends ComposeFragment implements GeneratedComponentManager<Object> {

    /**
     * Set on the first attach, so the casts below run at most once per instance even if both
     * onAttach overloads fire.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;

    public final Object componentManagerLock = new Object();

    /**
     * Double-checked locking: the unlocked check keeps later calls lock-free, and the locked
     * re-check ensures only one FragmentComponentManager is built.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Must stay volatile so a thread taking the unlocked path in generatedComponent() sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory appFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, appFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // Throws ClassCastException unless this is a RegionPlansFragment and generatedComponent() returns a
        // RegionPlansFragmentInjector.
        if (!this.injected) {
            this.injected = true;
            // Only the type checks remain; nothing is injected into this fragment.
            RegionPlansFragmentInjector injector = (RegionPlansFragmentInjector) this.generatedComponent();
            RegionPlansFragment fragment = (RegionPlansFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists and FragmentComponentManager.b of it is a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Only the type checks remain; nothing is injected into this fragment.
            RegionPlansFragmentInjector injector = (RegionPlansFragmentInjector) this.generatedComponent();
            RegionPlansFragment fragment = (RegionPlansFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean disableGetContext = false;

    /**
     * Runs once; later calls keep the first wrapper and disableGetContext.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only while the base context is null and disableGetContext is false; otherwise it is
        // always the wrapper.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }
}
