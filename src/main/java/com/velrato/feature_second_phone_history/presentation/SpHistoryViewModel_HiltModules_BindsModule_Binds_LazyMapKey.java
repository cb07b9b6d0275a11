/*
 * Holds one constant, key, fixed at 0; as a compile-time constant it is inlined into any class
 * that reads it.
 */
package com.velrato.feature_second_phone_history.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SpHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
