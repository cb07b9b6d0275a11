/*
 * Holds exactly one public constant, mapKey, and has no other members.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SupportedPlatformsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A compile-time constant, so readers get 0 inlined.
   */
  public static final int mapKey = 0;
}
