package app.di3;

import Fg.V_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

/**
 * Injectable Activity base class.
 *
 * Holds the activity's component manager and injects MainActivity once its
 * context becomes available.
 */
public abstract class InjectableActivity extends k.d_2 implements kk.c_2 {

    // The ComponentManager instance, created lazily
    public volatile hk.a_2 componentManager;

    // Lock for componentManager creation
    public final Object componentLock = new Object();

    // Flag to prevent double injection
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so injection is tied to the context-available callback
        // rather than to onCreate.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    public final hk.a_2 getComponentManager() {
        // Double-checked locking: the volatile field publishes a fully built manager, and the lock
        // keeps two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new hk.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        gk.a_2.c_2 viewModelComponent = ((gk.a_2.a_3) V_2.b(gk.a_2.a_3.class, this)).a();
        // Wraps the default factory together with the two parts of the view model component.
        // requireNonNull throws if the default factory is null.
        return new gk.b_2(viewModelComponent.a, Objects.requireNonNull(defaultFactory), viewModelComponent.b);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the holder in field e has its reference cleared. A null holder is
        // skipped.
        hk.f_2 holder = getComponentManager().e;
        if (holder != null) {
            holder.a = null;
        }
    }
}
