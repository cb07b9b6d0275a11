package quavavo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.context.ContextUtils;
import app.hilt.generated.GeneratedComponentManager;
import app.hilt.internal.ComponentManager;
import app.hilt.internal.HiltContextWrapper;
import app.hilt.viewmodel.HiltViewModelFactories;
import app.ui3.SlideAnimFragment;

import com.velrato.feature.mobile_data.api.ui.country_plans.QuavaVoFragment;

/**
 * Base for the country plans fragment. It builds its component lazily and wraps both the context
 * and the layout inflater in a HiltContextWrapper tied to this fragment.
 */
public abstract class QuavaVoFragmentBase
extends SlideAnimFragment
implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked lock in generatedComponent publishes the manager safely.
     */
    public volatile ComponentManager componentManager;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public HiltContextWrapper componentContext;

    public QuavaVoFragmentBase() {
        super(null);
    }

    /**
     * The wrapper is created once and later calls keep it. It also records whether the base
     * context is already a Hilt wrapper, which n() checks before returning null.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.n();
            this.componentContext = new HiltContextWrapper(context, this);
            this.disableGetContext = ContextUtils.isHiltWrapper(super.n());
        }
    }

    @Override
    public final void B(Activity activity) {
        boolean bl = true;
        this.G = bl;
        HiltContextWrapper wrapper = this.componentContext;
        // Reattaching is accepted only for the activity that the existing wrapper already refers
        // to. A first attach has no wrapper yet and always passes.
        bl = wrapper == null || ComponentManager.activityOf(wrapper) == activity;
        B9.g_2.a(bl, (String)"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // The injected flag makes the component lookup run once, whichever attach override is
        // reached first.
        if (!this.injected) {
            this.injected = true;
            QuavaVoComponent component = (QuavaVoComponent)this.generatedComponent();
            QuavaVoFragment fragment = (QuavaVoFragment)this;
            component.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            QuavaVoComponent component = (QuavaVoComponent)this.generatedComponent();
            QuavaVoFragment fragment = (QuavaVoFragment)this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        // Every call returns a fresh inflater clone bound to a new wrapper around this fragment.
        return inflater.cloneInContext((Context)new HiltContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                // Rechecked under componentLock, so concurrent callers share a single
                // ComponentManager.
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context n() {
        Context context = super.n();
        // Returns null only while the base context is null and not already a wrapper. Otherwise it
        // hands out the cached wrapper, creating it if needed.
        boolean bl = context == null && !this.disableGetContext;
        if (bl) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
}
