/*
 * Holds one int constant, provideKey, fixed at 0 and marked with IdentifierNameString, next to the
 * KeyModule factory.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PlanSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
