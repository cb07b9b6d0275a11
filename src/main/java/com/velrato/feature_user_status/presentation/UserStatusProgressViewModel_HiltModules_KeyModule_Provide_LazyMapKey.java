/*
 * Same shape as the BindsModule key holder: one constant, mapKeyIndex, equal to zero, and nothing
 * else.
 */
package com.velrato.feature_user_status.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UserStatusProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyIndex = 0;
}
