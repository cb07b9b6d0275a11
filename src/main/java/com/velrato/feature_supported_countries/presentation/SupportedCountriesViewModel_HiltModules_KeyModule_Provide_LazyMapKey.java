/*
 * Holds one public int constant, provideMapKey, fixed at 0, under the IdentifierNameString
 * annotation.
 */
package com.velrato.feature_supported_countries.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SupportedCountriesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideMapKey = 0;
}
