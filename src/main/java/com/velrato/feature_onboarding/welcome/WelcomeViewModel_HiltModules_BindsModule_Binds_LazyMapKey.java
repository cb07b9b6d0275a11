/*
 * Dagger-generated holder of a single compile-time int constant, identifier, marked with
 * @IdentifierNameString.
 */
package com.velrato.feature_onboarding.welcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int identifier = 0;
}
