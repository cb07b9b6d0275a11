/*
 * Groups two empty Dagger modules, BindsModule and KeyModule, each annotated for installation into
 * a Hilt component.
 */
package com.velrato.feature.adaptive_onboarding.no_match;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NoMatchViewModel.class
)
public final class NoMatchViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
