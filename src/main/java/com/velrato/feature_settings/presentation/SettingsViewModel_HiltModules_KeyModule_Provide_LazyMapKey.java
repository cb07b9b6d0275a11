/*
 * Holds one constant KEY, fixed at zero, for the settings key module's lazy map key.
 */
package com.velrato.feature_settings.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
