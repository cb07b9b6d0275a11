package app.di3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injectable Activity base class.
 *
 * Holds the activity's component manager and injects MainActivity once its
 * context becomes available.
 */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    // The ComponentManager instance, created lazily
    public volatile ActivityComponentManager componentManager;

    // Lock for componentManager creation
    public final Object componentLock = new Object();

    // Flag to prevent double injection
    public boolean injected = false;

    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectableActivity() {
        // Registered in the constructor so injection is tied to the context-available callback
        // rather than to onCreate.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field publishes a fully built manager, and the lock
        // keeps two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models resolve through the activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the saved-state holder has its references cleared. A null holder is
        // skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
