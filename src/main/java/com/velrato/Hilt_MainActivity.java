package com.velrato;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import java.util.Objects;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory = ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(DefaultViewModelFactories.ActivityEntryPoint.class, this)).a();
        return new HiltViewModelFactory(internalFactoryFactory.a, Objects.requireNonNull(defaultViewModelProviderFactory), internalFactoryFactory.b);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        SavedStateHandleHolder saveStateHandleHolder = activityComponentManager().b();
        this.savedStateHandleHolder = saveStateHandleHolder;
        // Hand the creation extras to the holder when it has none yet
        if (saveStateHandleHolder.a == null) {
            MutableCreationExtras extras = (MutableCreationExtras) getDefaultViewModelCreationExtras();
            Preconditions.a(saveStateHandleHolder.b, "setExtras should only be called for an Activity that extends ComponentActivity");
            saveStateHandleHolder.a = extras;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder saveStateHandleHolder = this.savedStateHandleHolder;
        if (saveStateHandleHolder != null) {
            saveStateHandleHolder.a = null;
        }
    }

    public final ActivityComponentManager activityComponentManager() {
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
        return activityComponentManager().generatedComponent();
    }

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new Hilt_MainActivity$1(this));
    }
}
