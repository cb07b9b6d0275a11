/*
 * Groups two empty Dagger modules, BindsModule and KeyModule, each annotated for installation into
 * a Hilt component.
 */
package com.velrato.feature.adaptive_onboarding.no_match;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class NoMatchViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
