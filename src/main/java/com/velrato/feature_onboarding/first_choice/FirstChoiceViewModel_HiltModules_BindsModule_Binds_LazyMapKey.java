/*
 * Holds a single compile-time int constant, key, equal to zero, marked with Dagger's
 * identifier-name annotation.
 */
package com.velrato.feature_onboarding.first_choice;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FirstChoiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
