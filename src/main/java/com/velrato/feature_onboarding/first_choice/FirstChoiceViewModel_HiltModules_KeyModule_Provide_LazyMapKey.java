/*
 * Holds a single compile-time int constant, KEY, equal to zero, marked with Dagger's
 * identifier-name annotation.
 */
package com.velrato.feature_onboarding.first_choice;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FirstChoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
