/*
 * Dagger-generated holder of one compile-time int constant, identifier, annotated
 * @IdentifierNameString, tied to KeyModule's provider.
 */
package com.velrato.feature_onboarding.welcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int identifier = 0;
}
