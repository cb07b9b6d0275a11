/*
 * Exposes one compile-time constant, mapKeyIndex, set to zero; the class has no other members.
 */
package com.velrato.feature_user_status.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class UserStatusProgressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyIndex = 0;
}
