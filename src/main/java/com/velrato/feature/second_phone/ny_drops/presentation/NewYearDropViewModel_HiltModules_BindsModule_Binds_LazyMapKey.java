/*
 * Holds only the compile-time int constant MAP_KEY, fixed at 0, with no methods or state.
 */
package com.velrato.feature.second_phone.ny_drops.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NewYearDropViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int MAP_KEY = 0;
}
