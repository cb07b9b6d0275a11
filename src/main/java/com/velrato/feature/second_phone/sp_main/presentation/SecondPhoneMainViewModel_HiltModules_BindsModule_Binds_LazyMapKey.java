/*
 * Holds exactly one public constant, mapKey, and nothing else.
 */
package com.velrato.feature.second_phone.sp_main.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SecondPhoneMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A compile-time constant, so readers get 0 inlined.
   */
  public static final int mapKey = 0;
}
