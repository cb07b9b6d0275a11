/*
 * Hilt base for the security settings fragment. It lazily builds one component, injects on
 * whichever attach callback runs first, and puts a HiltContextWrapper in place of the fragment's
 * context and layout inflater. B and C both call ensureComponentManager before injecting and share
 * the injected flag. Once that flag is set, neither method casts f() to GetStartedEvents again.
 * The default ViewModel factory is wrapped through HiltViewModelFactories.
 */
package app.hilt.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Z_2;

import B9.g_2;

import com.velrato.feature_security.presentation.SecuritySettingsFragment;

import hiltcontext.ContextUtils;
import hiltlifecycle.HiltViewModelFactories;
import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;
import kk.c_2;
import app.ui3.ComposeFragment;

public abstract class HiltSecuritySettingsFragment extends ComposeFragment implements c_2 {

    /**
     * Created once by ensureComponentManager and returned by n in place of the superclass context.
     */
    public HiltContextWrapper componentManager;
    public boolean contextCheckPassed = false;
    /**
     * volatile so that a thread reading it outside componentLock sees a fully assigned reference
     * during the double-checked creation in f.
     */
    public volatile ComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        this.G = true;
        HiltContextWrapper currentCtx = componentManager;
        // The condition holds when no wrapper exists yet, or when the wrapper resolves through
        // ComponentManager.findActivity to the same activity passed in now.
        g_2.a(
                currentCtx == null || ComponentManager.findActivity(currentCtx) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        // Injection runs only once per instance
        if (!injected){
            injected = true;
            GetStartedEvents hiltInjector = (GetStartedEvents) f();
            SecuritySettingsFragment abstractFragment = (SecuritySettingsFragment) this;
            hiltInjector.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        ensureComponentManager();
        if (!injected){
            injected = true;
            GetStartedEvents hiltInjector = (GetStartedEvents) f();
            SecuritySettingsFragment earnMenuFragment = (SecuritySettingsFragment) this;
            hiltInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater baseInflater = super.J(bundle);
        return baseInflater.cloneInContext(new HiltContextWrapper(baseInflater, this));
    }

    /**
     * Double-checked locking: the second null test inside componentLock stops two racing threads
     * from each creating a ComponentManager.
     */
    @Override
    public final Object f() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.getComponent();
    }

    @Override
    public final Z_2.c_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new HiltContextWrapper(super.n(), this);
            contextCheckPassed = ContextUtils.checkContext(super.n());
        }
    }

    @Override
    public final Context n() {
        // Returns null without creating a wrapper while the superclass has no context and
        // checkContext has not passed.
        if (super.n() == null && !contextCheckPassed) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }
}
