/*
 * Holds a single int constant, mapKey, set to 0 and annotated with Dagger's IdentifierNameString.
 */
package com.velrato.feature_second_phone.sp_states.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SecondPhoneStatesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKey = 0;
}
