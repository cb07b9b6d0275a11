/*
 * Holds one public constant, mapKeyId, set to zero, with no other members.
 */
package com.velrato.feature_second_phone.sp_home_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SpHomeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyId = 0;
}
