/*
 * Holds one int constant, bindsKey, fixed at 0 and marked with IdentifierNameString.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PlanSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsKey = 0;
}
