/*
 * Holds a single constant key index, 0, for the binds module's lazy map key.
 */
package com.velrato.feature_countries_code.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CountryCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyIndex = 0;
}
