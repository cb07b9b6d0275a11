/*
 * Holds one static int constant, MAP_KEY, in a class that Dagger marks with its identifier-name
 * annotation.
 */
package com.velrato.feature_second_phone.sp_numbers.by_platform.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SpNumbersByPlatformViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int MAP_KEY = 0;
}
