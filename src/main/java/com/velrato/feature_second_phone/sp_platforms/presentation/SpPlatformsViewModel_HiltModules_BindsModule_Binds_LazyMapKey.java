/*
 * Holds one public int constant, key, fixed at zero and marked with Dagger's IdentifierNameString
 * annotation.
 */
package com.velrato.feature_second_phone.sp_platforms.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SpPlatformsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
