package app.di3;

import android.app.Application;

import com.velrato.app.App;

/**
 * Injectable Application base class.
 *
 * Holds the application component and injects App once on creation.
 */
public abstract class InjectableApplication extends Application
        implements kk.c_2 {

    public final hk.d_2 componentManager = new hk.d_2(new Object() {});
    public boolean injected = false;

    @Override
    public final Object f() {
        return componentManager.f();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so App's fields are set before the base onCreate
        // runs. The flag limits injection to once.
        if (!injected) {
            injected = true;
            ((AppInjector) f()).inject((App) this);
        }
        super.onCreate();
    }
}
