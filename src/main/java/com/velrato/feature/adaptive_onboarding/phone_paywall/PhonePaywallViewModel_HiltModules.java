/*
 * Groups two empty Dagger modules, BindsModule and KeyModule, each annotated with InstallIn for
 * placement into a Hilt component.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class PhonePaywallViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
