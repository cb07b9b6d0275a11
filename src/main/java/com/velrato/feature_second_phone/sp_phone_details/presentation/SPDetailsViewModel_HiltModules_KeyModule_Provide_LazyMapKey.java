/*
 * Holds only the keyId constant, marked IdentifierNameString, for the KeyModule key of
 * SPDetailsViewModel.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SPDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyId = 0;
}
