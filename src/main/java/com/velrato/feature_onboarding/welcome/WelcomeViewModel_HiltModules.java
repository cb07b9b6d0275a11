/*
 * Groups two empty Dagger modules for WelcomeViewModel: BindsModule, an abstract module installed
 * in SingletonComponent, and KeyModule, installed in ViewModelComponent; neither declares any
 * binding here.
 */
package com.velrato.feature_onboarding.welcome;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = WelcomeViewModel.class
)
public final class WelcomeViewModel_HiltModules {
    @Module
    @InstallIn({SingletonComponent.class})
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public static final class KeyModule {
    }
}
