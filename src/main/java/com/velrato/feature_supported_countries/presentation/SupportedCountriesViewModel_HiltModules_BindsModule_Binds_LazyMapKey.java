/*
 * Holds one public int constant, bindsMapKey, fixed at 0, under the IdentifierNameString
 * annotation.
 */
package com.velrato.feature_supported_countries.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SupportedCountriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int bindsMapKey = 0;
}
