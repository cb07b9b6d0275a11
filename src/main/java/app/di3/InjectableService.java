/*
 * Builds the component manager lazily under a lock, then in onCreate injects the push service
 * once, before the base service's own onCreate.
 */
package app.di3;

import com.velrato.app.PushProcessingService;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Injectable Service base class.
 *
 * Holds the service component and injects PushProcessingService once on creation.
 */
public abstract class InjectableService extends FirebaseMessagingService
        implements kk.c_2 {

    /**
     * volatile, so the unlocked check at 381 sees a fully built manager created on another thread.
     */
    public volatile hk.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object f() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new hk.g_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((PushProcessingServiceInjector) f()).inject((PushProcessingService) this);
        }
        // Runs after injection, so the fields are set when the base onCreate executes.
        super.onCreate();
    }
}
