/*
 * Base activity that wires the activity into Hilt. Its constructor registers a listener that runs
 * member injection once the context exists, and the activity component manager is built lazily.
 * When the application is a Hilt component manager, onCreate fetches the saved-state handle holder
 * from that manager and seeds it with the default creation extras; onDestroy clears the holder.
 * ViewModel lookups go through a Hilt factory wrapped around the default one.
 */
package com.velrato;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;


public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to other threads.
     */
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Shared with the context listener, which sets it so injection runs at most once per instance.
     */
    public boolean injected = false;
    /**
     * Stays null when the application is not a Hilt component manager, which is why onDestroy
     * checks it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Hand the creation extras to the holder when it has none yet
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder saveStateHandleHolder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = saveStateHandleHolder;
            if (saveStateHandleHolder.isInvalid()) {
                saveStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder saveStateHandleHolder = this.savedStateHandleHolder;
        if (saveStateHandleHolder != null) {
            saveStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new Hilt_MainActivity$1(this));
    }
}
