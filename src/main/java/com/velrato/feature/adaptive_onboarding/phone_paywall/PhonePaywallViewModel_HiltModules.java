/*
 * Groups two empty Dagger modules, BindsModule and KeyModule, each annotated with InstallIn for
 * placement into a Hilt component.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PhonePaywallViewModel.class
)
public final class PhonePaywallViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }
}
