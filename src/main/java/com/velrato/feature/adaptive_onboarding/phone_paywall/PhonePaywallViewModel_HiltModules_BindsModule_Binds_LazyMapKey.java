/*
 * Holds one constant, MAP_KEY, fixed at zero, marked with Dagger's IdentifierNameString
 * annotation.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PhonePaywallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int MAP_KEY = 0;
}
