/*
 * Holds one public static final int key of 0, a compile-time constant that readers get inlined
 * rather than loaded from this class.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SpUnavailableViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
