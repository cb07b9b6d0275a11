/*
 * Holds one public constant, mapKeyId, set to zero, and declares no other members or behaviour.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SpFilterTypesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyId = 0;
}
