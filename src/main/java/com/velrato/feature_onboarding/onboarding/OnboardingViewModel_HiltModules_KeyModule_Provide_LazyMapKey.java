/*
 * Holds one compile-time int constant, KEY, equal to zero, under Dagger's identifier-name
 * annotation.
 */
package com.velrato.feature_onboarding.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
