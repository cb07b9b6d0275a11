/*
 * Holds one compile-time int constant, key, equal to zero, under Dagger's identifier-name
 * annotation.
 */
package com.velrato.feature_onboarding.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
