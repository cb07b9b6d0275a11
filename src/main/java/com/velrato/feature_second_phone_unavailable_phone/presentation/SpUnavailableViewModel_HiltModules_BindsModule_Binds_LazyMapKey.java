/*
 * Holds one constant, key, fixed at 0; as a compile-time constant it is inlined into every class
 * that reads it.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SpUnavailableViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
